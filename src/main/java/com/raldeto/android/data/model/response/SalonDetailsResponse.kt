/*
 * Holds salon details mapped from JSON by Gson, with every field nullable and starting as null, so
 * absent keys stay null. Each field carries Expose and SerializedName, so it is kept even when
 * Gson skips fields lacking Expose, and the JSON key matches the property name. Amenities and
 * comments are private: amenities are read through getAmenity and replaced through
 * setDiscountAvailable.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

import com.raldeto.android.data.model.entity.Amenity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class SalonDetailsResponse() {
    @Expose
    @SerializedName("picThumbUrl")
    var picThumbUrl: String? = null

    @Expose
    @SerializedName("discountRate")
    var discountRate: Int? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("salonId")
    var salonId: Int? = null

    @Expose
    @SerializedName("isDiscount")
    var isDiscount: Int? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("picUrl")
    var picUrl: String? = null

    @Expose
    @SerializedName("distance")
    var distance: Float? = null

    @Expose
    @SerializedName("spaceTypeId")
    var spaceTypeId: Int? = null

    @Expose
    @SerializedName("discountAvailable")
    var discountAvailable: Boolean? = null

    @Expose
    @SerializedName("totalReviews")
    var totalReviews: Int? = null

    @Expose
    @SerializedName("totalReviewsPrint")
    var totalReviewsPrint: String? = null

    @Expose
    @SerializedName("rate")
    var rate: Float? = null

    @Expose
    @SerializedName("rating")
    var rating: Float? = null

    @Expose
    @SerializedName("salonAmenities")
    private var salonAmenities: List<Amenity>? = null

    @Expose
    @SerializedName("totalDisplayableReview")
    var totalDisplayableReview: Int? = null

    /**
     * Private with no accessor, so it is only set or read through serialization.
     */
    @Expose
    @SerializedName("comments")
    private var comments: String? = null

    /**
     * Replaces the amenity list; discountAvailable itself is not touched.
     */
    fun setDiscountAvailable(amenityList: List<Amenity>) {
        this.salonAmenities = amenityList
    }

    /**
     * Returns the list that Gson or setDiscountAvailable last stored, or null if neither did.
     */
    fun getAmenity() = this.salonAmenities
}
