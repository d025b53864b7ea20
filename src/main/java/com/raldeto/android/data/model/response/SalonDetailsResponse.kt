package com.raldeto.android.data.model.response

import androidx.annotation.Keep

import com.raldeto.android.data.model.entity.Amenity

import t7.a_2
import t7.c_2

/**
 * Every property starts as null, so readers must null-check each one.
 */
@Keep
class SalonDetailsResponse() {
    @a_2
    @c_2("picThumbUrl")
    var picThumbUrl: String? = null

    @a_2
    @c_2("discountRate")
    var discountRate: Int? = null

    @a_2
    @c_2("title")
    var title: String? = null

    @a_2
    @c_2("id")
    var id: Int? = null

    @a_2
    @c_2("salonId")
    var salonId: Int? = null

    @a_2
    @c_2("isDiscount")
    var isDiscount: Int? = null

    @a_2
    @c_2("description")
    var description: String? = null

    @a_2
    @c_2("picUrl")
    var picUrl: String? = null

    @a_2
    @c_2("distance")
    var distance: Float? = null

    @a_2
    @c_2("spaceTypeId")
    var spaceTypeId: Int? = null

    @a_2
    @c_2("discountAvailable")
    var discountAvailable: Boolean? = null

    @a_2
    @c_2("totalReviews")
    var totalReviews: Int? = null

    @a_2
    @c_2("totalReviewsPrint")
    var totalReviewsPrint: String? = null

    @a_2
    @c_2("rate")
    var rate: Float? = null

    @a_2
    @c_2("rating")
    var rating: Float? = null

    /**
     * Private: read through getAmenity and written through setDiscountAvailable.
     */
    @a_2
    @c_2("salonAmenities")
    private var salonAmenities: List<Amenity>? = null

    @a_2
    @c_2("totalDisplayableReview")
    var totalDisplayableReview: Int? = null

    @a_2
    @c_2("comments")
    private var comments: String? = null

    /**
     * Replaces salonAmenities with amenityList; discountAvailable is not changed by this call.
     */
    fun setDiscountAvailable(amenityList: List<Amenity>) {
        this.salonAmenities = amenityList
    }

    /**
     * Returns salonAmenities, which stays null until assigned.
     */
    fun getAmenity() = this.salonAmenities
}
