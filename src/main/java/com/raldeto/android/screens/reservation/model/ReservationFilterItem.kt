/*
 * Holds one selectable filter option, with a mutable checked state.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
data class ReservationFilterItem(
    val id: Long,
    val salonId: Long,
    val title: String?,
    var isChecked: Boolean = false
)
