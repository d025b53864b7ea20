package com.raldeto.android.screens.booking.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class BookingLayoutFactory {
    companion object {
        /**
         * Builds a new instance on every call, so callers never share one.
         */
        fun createLayout(): NavDirections {
            // Navigation action id
            return ActionOnlyNavDirections(2131361955)
        }

        fun actionToNext() = createLayout()
    }
}
