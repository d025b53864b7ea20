/*
 * Lists the reservation filter choices, pairing a capitalized label with a lowercase toString()
 * value.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
enum class ReservationType(val string: String) {

    ALL("All") {
        override fun toString(): String {
            return "all"
        }
    },
    /**
     * The label reads Upcoming, yet toString() gives confirmed, the same text
     * ReservationStatus.CONFIRMED produces.
     */
    UPCOMING("Upcoming") {
        override fun toString(): String {
            return "confirmed"
        }
    },

    PENDING("Pending") {
        override fun toString(): String {
            return "pending"
        }
    },

    PAST("Past") {
        override fun toString(): String {
            return "past"
        }
    },
}
