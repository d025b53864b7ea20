/*
 * Describes an equipment guide entry of a listing with its images, as mapped by Gson from the JSON
 * keys named in @SerializedName, while @Keep stops shrinking from removing the classes or fields.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ListingEquipmentGuide(
    @SerializedName("id") val id: Int?,
    @SerializedName("listingId") val listingId: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("listingAmenitiesId") val listingAmenitiesId: Int?,
    @SerializedName("images") val images: List<Image>?,
    @SerializedName("updateInSalon") val updateInSalon: Boolean?
) {
    @Keep
    data class Image(
        @SerializedName("id") val id: Int?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("inactive") val inactive: Boolean?
    )
}
