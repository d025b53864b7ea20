/*
 * Builds a navigation action that moves to the booking layout and carries no arguments.
 */
package com.raldeto.android.screens.booking.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldeto.android.R

class BookingLayoutFactory {
    companion object {
        fun createLayout(): NavDirections {
            // Navigation action id
            return ActionOnlyNavDirections(R.id.action_booking_layout)
        }

        /**
         * Alias for createLayout. Each call returns a new ActionOnlyNavDirections with the same
         * action id.
         */
        fun actionToNext() = createLayout()
    }
}
