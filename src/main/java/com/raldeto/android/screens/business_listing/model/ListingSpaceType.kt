/*
 * Lists the kinds of listing space, each with a string code and an int value, while toString gives
 * a readable label.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
enum class ListingSpaceType(val string: String, val value: Int) {
    PRIVATE_SUITE(string = "PRIVATE_SUITE", value = 1) {
        override fun toString(): String {
            return "Private Suite"
        }
    },
    STATION(string = "STATION", value = 2) {
        override fun toString(): String {
            return "Station"
        }
    },
    /**
     * This string code contains a space instead of an underscore, so it does not equal the
     * constant's name.
     */
    ENTIRE_SPACE(string = "ENTIRE SPACE", value = 3) {
        override fun toString(): String {
            return "Entire Space"
        }
    };
}
