/*
 * Salon categories with numeric codes 1 to 3; each constant overrides toString to give a readable
 * label instead of its constant name.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
enum class SalonTypeEnum(val value: Int) {
    SALON(1) {
        override fun toString(): String {
            return "Salon"
        }
    },

    BARBERSHOP(2) {
        override fun toString(): String {
            return "Barbershop"
        }
    },

    SPA(3) {
        override fun toString(): String {
            return "Spa"
        }
    },

}
