package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Every field is nullable, so an absent key in the data yields null rather than a default.
 */
@Keep
data class AllListingAmenities (
    @field:c_2("listingId")
    val listingId: Int?,

    @field:c_2("amenities")
    val amenities: ArrayList<ListingAmenity>?
    ) {
    /**
     * Category details are repeated on each amenity instead of being grouped by category.
     */
    data class ListingAmenity (

            @field:c_2("id")
            val id: Int?,

            @field:c_2("name")
            val name: String?,

            @field:c_2("description")
            val description: String?,

            @field:c_2("isActive")
            val isActive: Boolean?,

            @field:c_2("categoryId")
            val categoryId: Int?,

            @field:c_2("categoryName")
            val categoryName: String?,

            @field:c_2("categoryDescription")
            val categoryDescription: String?,

            @field:c_2("iconUrl")
            val iconUrl: String?
    )
}
