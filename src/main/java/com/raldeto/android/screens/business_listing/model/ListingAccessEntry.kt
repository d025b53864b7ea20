/*
 * Maps a listing's access description and salon-update flag from JSON through Gson.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON stays null.
 */
@Keep
data class ListingAccessEntry(
    @SerializedName("listingId") val listingId: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("updateInSalon") val updateInSalon: Boolean?
)
