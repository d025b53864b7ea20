/*
 * Gson payload pairing a nullable listing id with a nullable live flag.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListingMakeLive(
    @SerializedName("listingId")
    val listingId: Int?,

    @SerializedName("isLive")
    val isLive: Boolean?
)
