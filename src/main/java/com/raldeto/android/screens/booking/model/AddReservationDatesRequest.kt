/*
 * Pairs an optional user and id with a list of reservation dates.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class AddReservationDatesRequest (
    val user: Long?,
    val id: Long?,
    val reservationdate_set: List<AvailableDateV4>
)
