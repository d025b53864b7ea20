/*
 * Lists listing status codes, each with a string code and an int value; toString returns the same
 * text as the code.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
enum class ListingStatus(val string: String, val value: Int) {
    /**
     * Values follow declaration order: INCOMPLETE is 1, PENDING_APPROVAL is 2, APPROVED is 3.
     */
    INCOMPLETE(string = "INCOMPLETE", value = 1) {
        override fun toString(): String {
            return "INCOMPLETE"
        }
    },
    PENDING_APPROVAL(string = "PENDING_APPROVAL", value = 2) {
        override fun toString(): String {
            return "PENDING_APPROVAL"
        }
    },
    APPROVED(string = "APPROVED", value = 3) {
        override fun toString(): String {
            return "APPROVED"
        }
    };
}
