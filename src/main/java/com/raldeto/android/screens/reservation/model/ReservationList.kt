/*
 * Holds one page of reservations with next and previous values, totals, and active, confirmed and
 * pending counts.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
data class ReservationList(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: MutableList<ReservationItem>,
    val total_pages: Int,
    val active_count: Int,
    val confirmed_count: Int,
    val pending_count: Int
)
