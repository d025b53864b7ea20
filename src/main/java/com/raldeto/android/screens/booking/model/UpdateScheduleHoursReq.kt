package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Kept through code shrinking; every field is nullable, so callers may leave any of them unset.
 */
@Keep
data class UpdateScheduleHoursReq(
    @c_2("byDayRentalTimes") val byDayRentalTimes: List<PreBookingReserveDates.ByDayRentalTime>?,
    @c_2("consistentRentalTimes") val consistentRentalTimes: PreBookingReserveDates.ConsistentRentalTimes?,
    @c_2("isConsistent") val isConsistent: Boolean?,
    @c_2("prebookingId") val prebookingId: Long?
)
