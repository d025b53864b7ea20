/*
 * Supplies navigation actions out of the booking calendar. Both factory functions build the same
 * action to the set-schedule screen, and they differ only in whether preBookingId defaults to 0.
 */
package com.raldeto.android.screens.booking.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldeto.android.R

class BookingCalendarFragmentDirections private constructor() {

    companion object {

        fun actionToBookingSetScheduleFragment(preBookingId: Long = 0): NavDirections =
            ActionBookingCalendarFragmentToBookingSetScheduleFragment(preBookingId)

        fun actionBookingCalendarToConfirmReservation(preBookingId: Long) =
            actionToBookingSetScheduleFragment(preBookingId)
    }

    private data class ActionBookingCalendarFragmentToBookingSetScheduleFragment(
        val preBookingId: Long = 0
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToBookingSetScheduleFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A fresh Bundle is built on every read, and it carries only preBookingId.
                result.putLong("preBookingId", this.preBookingId)
                return result
            }
    }

}
