package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

/**
 * Each toString returns the same label as string, so displaying a constant shows that label rather
 * than its name. The value numbers run 1 to 4.
 */
@Keep
enum class DefaultResponsibilities(val string: String, val value: Int) {
    DAILY_RESPONSIBILITIES("Daily Responsibilities", 1) {
        override fun toString(): String {
            return "Daily Responsibilities"
        }
    },

    DAILY_CHECKOUT_CHECKLIST("Daily Check-out Checklist", 2) {
        override fun toString(): String {
            return "Daily Check-out Checklist"
        }
    },

    CHECKOUT_CHECKLIST("Check-Out Checklist", 3) {
        override fun toString(): String {
            return "Check-Out Checklist"
        }
    },

    RENTAL_RULES("Rental Rules", 4) {
        override fun toString(): String {
            return "Rental Rules"
        }
    }
}
