/*
 * Enumerates plan types, each with a display label, a distinct integer value from 1 to 13, and an
 * access level string. Each constant overrides toString to return a short upper-case tier name.
 * Several constants share the same toString result, such as FREE, MONTHLY, QUARTERLY and ANNUALLY,
 * and most share "basic_level". Only value separates every constant.
 */
package com.raldeto.android.screens.monetization.model

import androidx.annotation.Keep

@Keep
enum class ProductTypes(val string: String, val value: Int, val accessLevel: String) {
    STYLIST_FREE("Stylist Free", 1, "free") {
        override fun toString(): String {
            return "FREE"
        }
    },
    /**
     * This is the only constant whose access level is "stylist".
     */
    STYLIST_BUILD("Stylist Build", 3, "stylist") {
        override fun toString(): String {
            return "BUILD"
        }
    },
    HOST_FREE("Host Free", 2, "free") {
        override fun toString(): String {
            return "FREE"
        }
    },
    HOST_GROW("Host Grow", 4, "basic_level") {
        override fun toString(): String {
            return "GROW"
        }
    },
    HOST_ACCELERATE("Host Accelerate", 5, "business_level") {
        override fun toString(): String {
            return "ACCELERATE"
        }
    },
    HOST_ACCELERATE_ENTERPRICE("Host Accelerate Enterprice", 6, "enterprise_level") {
        override fun toString(): String {
            return "ACCELERATE ENTERPRICE"
        }
    },
    STYLIST_CONNECT("Stylist Connect", 7, "basic_level") {
        override fun toString(): String {
            return "CONNECT"
        }
    },
    /**
     * The billing-period values run 8, 9, 10 for stylist monthly, quarterly and annually, and 11,
     * 12, 13 for host. They are declared in reverse of that order, so ordinal cannot stand in for
     * value.
     */
    STYLIST_ANNUALLY("Stylist Annually", 10, "basic_level") {
        override fun toString(): String {
            return "ANNUALLY"
        }
    },
    STYLIST_QUARTERLY("Stylist Quarterly", 9, "basic_level") {
        override fun toString(): String {
            return "QUARTERLY"
        }
    },
    STYLIST_MONTHLY("Stylist Monthly", 8, "basic_level") {
        override fun toString(): String {
            return "MONTHLY"
        }
    },
    HOST_ANNUALLY("Host Annually", 13, "basic_level") {
        override fun toString(): String {
            return "ANNUALLY"
        }
    },
    HOST_QUARTERLY("Host Quarterly", 12, "basic_level") {
        override fun toString(): String {
            return "QUARTERLY"
        }
    },
    HOST_MONTHLY("Host Monthly", 11, "basic_level") {
        override fun toString(): String {
            return "MONTHLY"
        }
    },
}
