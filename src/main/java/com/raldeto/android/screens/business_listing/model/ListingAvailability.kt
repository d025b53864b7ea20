package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Each limit is a nullable Int, so an absent limit is null rather than zero.
 */
@Keep
data class ListingAvailability(
    @c_2("listingId") val listingId: Int?,
    @c_2("sendRequestUpto")  val sendRequestUpto: Int?,
    @c_2("receiveRequestUntil") val receiveRequestUntil: Int?,
    @c_2("minReservationDays")  val minReservationDays: Int?,
    @c_2("maxReservationDays") val maxReservationDays: Int?
)
