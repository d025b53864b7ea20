/*
 * Holds one listing's request window and reservation-length limits, each read from its JSON key by
 * Gson.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All four limits are nullable Ints, so callers must handle a key missing from the response.
 */
@Keep
data class ListingAvailability(
    @SerializedName("listingId") val listingId: Int?,
    @SerializedName("sendRequestUpto")  val sendRequestUpto: Int?,
    @SerializedName("receiveRequestUntil") val receiveRequestUntil: Int?,
    @SerializedName("minReservationDays")  val minReservationDays: Int?,
    @SerializedName("maxReservationDays") val maxReservationDays: Int?
)
