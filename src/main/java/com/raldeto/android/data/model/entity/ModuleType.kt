/*
 * Lists four module kinds, each carrying a lowercase key, a numeric value 1 to 4, and a
 * capitalised display label.
 */
package com.raldeto.android.data.model.entity

enum class ModuleType(val string: String, val value: Int) {
    /**
     * toString gives "Stylist" while name still returns STYLIST.
     */
    STYLIST("stylist", 1) {
        override fun toString(): String {
            return "Stylist"
        }
    },

    HOST("host", 2) {
        override fun toString(): String {
            return "Host"
        }
    },

    PRO("pro", 3) {
        override fun toString(): String {
            return "Pro"
        }
    },

    CUSTOMER("customer", 4) {
        override fun toString(): String {
            return "Customer"
        }
    }
}
