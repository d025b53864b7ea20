/*
 * Wraps the amenity categories returned for one salon, each field read from its JSON key by Gson.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListingAmenitiesResp(
    @SerializedName("categories") val categories: List<AmenityCategory>?,
    @SerializedName("salonId") val salonId: Int?
)
