package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

/**
 * Omitting the reason defaults it to "-", but passing null explicitly keeps null.
 */
@Keep
data class DeclineBookingRequest(val reservationId: Long, val reason: String? = "-")
