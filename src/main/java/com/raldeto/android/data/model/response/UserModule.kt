/*
 * Defines two user modules, each with a display string and a numeric value; toString returns a
 * lowercase name rather than that string.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
enum class UserModule(val string: String, val value: Int) {
    STYLIST("Stylist", 1) {
        override fun toString() = "stylist"
    },
    HOST("Host", 2) {
        override fun toString() = "host"
    },
}
