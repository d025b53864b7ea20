/*
 * Lists reservation statuses, each pairing a string code with an integer code from 1 to 13, and
 * each constant overrides toString to give its own label.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
enum class ResStatus(val string: String, val value: Int) {
    INQUIRY("INQUIRY", 1) {
        override fun toString() = "INQUIRY"
    },
    PENDING("PENDING", 2) {
        override fun toString() = "Pending"
    },
    HOST_APPROVED("HOST_APPROVED", 3) {
        override fun toString() = "Confirmed"
    },
    EXPIRED("EXPIRED", 4) {
        override fun toString() = "Expired"
    },
    /**
     * The string code is spelled CANCELED while the constant is CANCELLED, so name() and string
     * differ here.
     */
    CANCELLED("CANCELED", 5) {
        override fun toString() = "Canceled"
    },
    COMPLETED("COMPLETED", 6) {
        override fun toString() = "Completed"
    },
    /**
     * Here too string differs from the constant name, and toString returns the string unchanged.
     */
    STYLIST_REQ_WITHDRAWN("STYLIST_REQUEST_WITHRAWN", 7) {
        override fun toString() = "STYLIST_REQUEST_WITHRAWN"
    },
    HOST_REJECTED("HOST_REJECTED", 8) {
        override fun toString() = "HOST_REJECTED"
    },
    STYLIST_CANCELED("STYLIST_CANCELED", 9) {
        override fun toString() = "STYLIST_CANCELED"
    },
    HOST_CANCELED("HOST_CANCELED", 10) {
        override fun toString() = "HOST_CANCELED"
    },
    REJECTED("REJECTED", 11) {
        override fun toString() = "Rejected"
    },
    CONFLICTED("CONFLICTED", 12) {
        override fun toString() = "Conflicted"
    },
    PREPAYMENT("PREPAYMENT", 13) {
        override fun toString() = "Pre-Payment"
    }
}
