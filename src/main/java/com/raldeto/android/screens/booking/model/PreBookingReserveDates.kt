package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Every field and list entry is nullable, so any of them may be absent and callers must handle
 * null.
 */
@Keep
data class PreBookingReserveDates(
    @c_2("byDayRentalTimes")
    val byDayRentalTimes: List<ByDayRentalTime?>?,
    @c_2("consistentRentalTimes")
    val consistentRentalTimes: ConsistentRentalTimes?,
    @c_2("prebookingId")
    val prebookingId: Int?,
    @c_2("salonTimings")
    val salonTimings: List<SalonTiming?>?
) {

    /**
     * checkIn and checkOut are var so a day's times can be changed in place, while day stays
     * fixed.
     */
    @Keep
    data class ByDayRentalTime(
        @c_2("checkIn")
        var checkIn: String?,
        @c_2("checkOut")
        var checkOut: String?,
        @c_2("day")
        val day: String?
    )

    @Keep
    data class ConsistentRentalTimes(
        @c_2("checkIn")
        val checkIn: String?,
        @c_2("checkOut")
        val checkOut: String?
    )

    @Keep
    data class SalonTiming(
        @c_2("day")
        val day: String?,
        @c_2("status")
        val status: String?,
        @c_2("time")
        val time: String?,
        @c_2("checkIn")
        val checkIn: String?,
        @c_2("checkOut")
        val checkOut: String?
    )
}
