/*
 * Gson-mapped response holding a prebooking's reserve dates: per-day rental times, a single
 * consistent check-in/check-out pair, the prebooking id and per-day salon timings. Every property
 * and list element is nullable, so a JSON key that is missing or null leaves that value null.
 * @Keep stops shrinking from breaking the reflective binding.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PreBookingReserveDates(
    @SerializedName("byDayRentalTimes")
    val byDayRentalTimes: List<ByDayRentalTime?>?,
    @SerializedName("consistentRentalTimes")
    val consistentRentalTimes: ConsistentRentalTimes?,
    @SerializedName("prebookingId")
    val prebookingId: Int?,
    @SerializedName("salonTimings")
    val salonTimings: List<SalonTiming?>?
) {

    /**
     * checkIn and checkOut are var, so a parsed day's times can be changed in place; day is val
     * and stays fixed.
     */
    @Keep
    data class ByDayRentalTime(
        @SerializedName("checkIn")
        var checkIn: String?,
        @SerializedName("checkOut")
        var checkOut: String?,
        @SerializedName("day")
        val day: String?
    )

    @Keep
    data class ConsistentRentalTimes(
        @SerializedName("checkIn")
        val checkIn: String?,
        @SerializedName("checkOut")
        val checkOut: String?
    )

    @Keep
    data class SalonTiming(
        @SerializedName("day")
        val day: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("time")
        val time: String?,
        @SerializedName("checkIn")
        val checkIn: String?,
        @SerializedName("checkOut")
        val checkOut: String?
    )
}
