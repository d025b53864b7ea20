/*
 * Holds a listing's default rate and a nullable rate for each weekday, mapped to and from JSON by
 * Gson through the serialized names below.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a rate absent from the JSON stays null and any rate can be
 * changed after parsing.
 */
@Keep
data class ListingWeekdaysPrice(
    @SerializedName("listingId") var listingId: Int?,
    @SerializedName("defaultRate") var defaultRate: Int?,
    @SerializedName("mondayRate") var mondayRate: Int?,
    @SerializedName("tuesdayRate") var tuesdayRate: Int?,
    @SerializedName("wednesdayRate") var wednesdayRate: Int?,
    @SerializedName("thursdayRate") var thursdayRate: Int?,
    @SerializedName("fridayRate") var fridayRate: Int?,
    @SerializedName("saturdayRate") var saturdayRate: Int?,
    @SerializedName("sundayRate") var sundayRate: Int?
)
