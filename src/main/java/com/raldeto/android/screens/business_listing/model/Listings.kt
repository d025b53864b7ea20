/*
 * Holds a salon's listings response as parsed by Gson: the salon id, its active listing count and
 * the Listing entries. Each JSON key is set on the backing field through @field:SerializedName,
 * and @Keep keeps the class from being removed or renamed by code shrinking; every property is
 * nullable, so keys absent from the JSON come through as null.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Listings(
    @field:SerializedName("salonId")
    val salonId: Int?,
    @field:SerializedName("activeListings")
    val activeListings: Int?,
    @field:SerializedName("listings")
    val listings: List<Listing>?
) {
    /**
     * One listing's summary. progressPercentage is read as its own key and is not computed from
     * progressCompleted and progressTotal.
     */
    @Keep
    data class Listing(
        @field:SerializedName("listingId")
        val listingId: Int?,
        @field:SerializedName("title")
        val title: String?,
        @field:SerializedName("description")
        val description: String?,
        @field:SerializedName("status")
        val status: String?,
        @field:SerializedName("photoLink")
        val photoLink: String?,
        @field:SerializedName("progressTotal")
        val progressTotal: Int?,
        @field:SerializedName("progressCompleted")
        val progressCompleted: Int?,
        @field:SerializedName("progressPercentage")
        val progressPercentage: Int?,
        @field:SerializedName("duplicateListingCount")
        val duplicateListingCount: Int?,
        @field:SerializedName("calendarAvailability")
        val calendarAvailability: Boolean?
    )
}
