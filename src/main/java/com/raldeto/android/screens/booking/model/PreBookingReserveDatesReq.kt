/*
 * Gson request body sending a listing id with its chosen booking dates and range-selection
 * details; every property may be null.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PreBookingReserveDatesReq(
    @SerializedName("listingId")
    val listingId: Int?,
    @SerializedName("bookingDates")
    val bookingDates: List<BookingDate?>?,
    @SerializedName("isRangeSelection")
    val isRangeSelection: Boolean?,
    @SerializedName("rangeType")
    val rangeType: String?,
    @SerializedName("rangeSelectionWarning")
    val rangeSelectionWarning: String?
) {
    /**
     * Each element of bookingDates pairs an id with an availableDate string.
     */
    @Keep
    data class BookingDate(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("availableDate")
        val availableDate: String?
    )
}
