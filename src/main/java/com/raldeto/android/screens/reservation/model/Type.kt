/*
 * Reservation type record pairing a numeric id with title and description text.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
data class Type(
    val description: String,
    val id: Int,
    val title: String
)
