/*
 * Gson fills one amenity entry by the annotated keys, and any key absent from the JSON leaves its
 * field null.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SalonAmenityList(
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("salonAmenitiesId")
    val salonAmenitiesId: Int?
)
