/*
 * Groups listing and salon filter options as two separate lists.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
data class ReservationFilters(
    val listings: List<ReservationFilterItem>,
    val salons: List<ReservationFilterItem>
) {
}
