/*
 * Groups a stylist's reservations into current, past, pending and upcoming lists, which may be
 * null, alongside separately supplied counts.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
data class StylistReservationResponse(
    var currentReservations: List<Reservation>?,
    var pastReservations: List<Reservation>?,
    var pendingReservations: List<Reservation>?,
    val requestCount: Int,
    val upcomingReservationsCount: Int,
    val pendingReservationsCount: Int,
    val pastReservationsCount: Int,
    var upcomingReservations: List<Reservation>?
)
