/*
 * Gson payload carrying a listing id and its nullable list of OperationalTiming entries.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListingTimes(
    @SerializedName("listingId")
    val listingId: Int?,
    @SerializedName("listingTimes")
    val listingTimes: List<OperationalTiming>?
)
