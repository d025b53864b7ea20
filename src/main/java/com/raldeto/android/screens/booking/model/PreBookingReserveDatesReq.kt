package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import t7.c_2

/**
 * All values are nullable, and bookingDates may also hold null entries.
 */
@Keep
data class PreBookingReserveDatesReq(
    @c_2("listingId")
    val listingId: Int?,
    @c_2("bookingDates")
    val bookingDates: List<BookingDate?>?,
    @c_2("isRangeSelection")
    val isRangeSelection: Boolean?,
    @c_2("rangeType")
    val rangeType: String?,
    @c_2("rangeSelectionWarning")
    val rangeSelectionWarning: String?
) {
    @Keep
    data class BookingDate(
        @c_2("id")
        val id: Int?,
        @c_2("availableDate")
        val availableDate: String?
    )
}
