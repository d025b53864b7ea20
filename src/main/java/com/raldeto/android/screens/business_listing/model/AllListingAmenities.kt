/*
 * Gson response that pairs a listing id with its amenities. Each amenity carries its category id,
 * name and description inline, and every property is nullable so that missing keys can stay null.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AllListingAmenities (
    @field:SerializedName("listingId")
    val listingId: Int?,

    @field:SerializedName("amenities")
    val amenities: ArrayList<ListingAmenity>?
    ) {
    /**
     * Nested, so other code refers to it as AllListingAmenities.ListingAmenity. Unlike Amenity,
     * its properties are read-only vals.
     */
    data class ListingAmenity (

            @field:SerializedName("id")
            val id: Int?,

            @field:SerializedName("name")
            val name: String?,

            @field:SerializedName("description")
            val description: String?,

            @field:SerializedName("isActive")
            val isActive: Boolean?,

            @field:SerializedName("categoryId")
            val categoryId: Int?,

            @field:SerializedName("categoryName")
            val categoryName: String?,

            @field:SerializedName("categoryDescription")
            val categoryDescription: String?,

            @field:SerializedName("iconUrl")
            val iconUrl: String?
    )
}
