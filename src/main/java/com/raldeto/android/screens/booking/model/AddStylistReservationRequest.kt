/*
 * Holds a stylist reservation request's values; channel_type is 5 unless given.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class AddStylistReservationRequest(
    val listing: Int,
    val status: Int,
    val user: Long,
    val insurance_opted: Int?,
    val channel_type: Int? = 5,
)
