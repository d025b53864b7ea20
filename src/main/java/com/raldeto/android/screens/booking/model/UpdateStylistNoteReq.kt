package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Kept through code shrinking; note and preBookingId may both be null.
 */
@Keep
data class UpdateStylistNoteReq(
    @c_2("note") val note: String?,
    @c_2("preBookingId") val preBookingId: Long?
)
