/*
 * Gson maps a salon's amenity categories and its id into this, and either field may arrive null.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SalonAmenitiesResp(
    @SerializedName("categories")
    val categories: List<AmenityCategory>?,
    @SerializedName("salonId")
    val salonId: Int?
)
