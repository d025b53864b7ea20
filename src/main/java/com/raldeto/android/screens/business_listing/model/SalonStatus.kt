/*
 * Lists four salon states, each pairing its text with a numeric code from 1 to 4. Every constant's
 * toString returns that same text, which equals its name.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
enum class SalonStatus(val string: String, val value: Int) {
    SUBMITTED("SUBMITTED",1){
        override fun toString(): String {
            return "SUBMITTED"
        }
    },
    VERIFIED("VERIFIED",2){
        override fun toString(): String {
            return "VERIFIED"
        }
    },
    INCOMPLETE("INCOMPLETE",3){
        override fun toString(): String {
            return "INCOMPLETE"
        }
    },
    REJECTED("REJECTED",4){
        override fun toString(): String {
            return "REJECTED"
        }
    },
}
