/*
 * Lists the channels, each pairing a numeric value from 1 to 5 with a display label returned by
 * its own toString, so the label differs from the constant name.
 */
package com.raldeto.android.data.model.entity

import androidx.annotation.Keep

@Keep
enum class ChannelType(val value: Int) {
    APP(1) {
        override fun toString(): String {
            return "App"
        }
    },
    ADMIN(2) {
        override fun toString(): String {
            return "Admin"
        }
    },
    WEB(3) {
        override fun toString(): String {
            return "Website"
        }
    },
    IOS(4) {
        override fun toString(): String {
            return "iOS App"
        }
    },
    ANDROID(5) {
        override fun toString(): String {
            return "Android App"
        }
    }
}
