/*
 * Gson request body that pairs a stylist note with the pre-booking id it belongs to. Both fields
 * may be null.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateStylistNoteReq(
    @SerializedName("note") val note: String?,
    @SerializedName("preBookingId") val preBookingId: Long?
)
