package com.raldeto.android.screens.booking.view

import c1.a_2
import c1.u_2

class BookingLayoutFactory {
    companion object {
        /**
         * Builds a new instance on every call, so callers never share one.
         */
        fun createLayout(): u_2 {
            // Navigation action id
            return a_2(2131361955)
        }
    }
}
