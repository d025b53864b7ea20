/*
 * Request body that Gson serializes to save amenity categories for the salon given by salonId.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SaveSalonAmenitiesReq(
    @SerializedName("salonId")
    val salonId: Int?,
    @SerializedName("categories")
    val categories: List<AmenityCategory>?
)
