/*
 * Lists the states a reservation can be in. Each constant carries a capitalized label in string,
 * while its toString() returns a lowercase form, so string templates and toString() give the
 * lowercase text, not the label.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
enum class ReservationStatus(val string: String) {

    PENDING("Pending") {
        override fun toString(): String {
            return "pending"
        }
    },
    CONFIRMED("Confirmed") {
        override fun toString(): String {
            return "confirmed"
        }
    },

    COMPLETED("Completed") {
        override fun toString(): String {
            return "completed"
        }
    },

    EXPIRED("Expired") {
        override fun toString(): String {
            return "expired"
        }
    },

    ACTIVE("Active") {
        override fun toString(): String {
            return "active"
        }
    },

    CONFLICTED("Conflicted") {
        override fun toString(): String {
            return "conflicted"
        }
    },

    /**
     * The constant is spelled CANCELLED, but both its label and toString() use the single-l
     * spelling, so any text comparison sees canceled, not cancelled.
     */
    CANCELLED("Canceled") {
        override fun toString(): String {
            return "canceled"
        }
    },

    DECLINED("Declined") {
        override fun toString(): String {
            return "declined"
        }
    },
}
