/*
 * Gson maps a JSON category of amenities onto this holder, and any missing key leaves its nullable
 * field null.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AmenityCategory(
    @SerializedName("amenities")
    var amenities: List<Amenity>?,
    @SerializedName("categoryId")
    val categoryId: Int?,
    @SerializedName("categoryName")
    val categoryName: String?
)
