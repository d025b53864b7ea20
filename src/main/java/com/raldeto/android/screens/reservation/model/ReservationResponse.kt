/*
 * Pairs a request count with a mutable list of reservations that callers may replace or edit in
 * place.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
data class ReservationResponse(
    val requestCount: Int,
    var reservations: MutableList<Reservation>
)
