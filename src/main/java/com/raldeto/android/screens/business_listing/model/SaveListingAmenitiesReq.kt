/*
 * Request body that Gson serializes to save amenity categories for the listing given by listingId.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SaveListingAmenitiesReq(
    @SerializedName("listingId")
    val listingId: Int?,

    @SerializedName("categories")
    val categories: List<AmenityCategory>?
)
