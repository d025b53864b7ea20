/*
 * Request body that updates a pre-booking's rental hours, either as per-day times or as one
 * consistent set. Gson serializes it under the names in each annotation.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateScheduleHoursReq(
    @SerializedName("byDayRentalTimes") val byDayRentalTimes: List<PreBookingReserveDates.ByDayRentalTime>?,
    @SerializedName("consistentRentalTimes") val consistentRentalTimes: PreBookingReserveDates.ConsistentRentalTimes?,
    @SerializedName("isConsistent") val isConsistent: Boolean?,
    @SerializedName("prebookingId") val prebookingId: Long?
)
