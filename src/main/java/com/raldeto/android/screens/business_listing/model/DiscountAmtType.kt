/*
 * Discount amount kinds, each with an integer code (1 amount, 2 percentage) and a capitalised
 * label from toString.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
enum class DiscountAmtType(val value : Int) {
    AMOUNT(1){
        override fun toString(): String {
            return "Amount"
        }
    },
    PERCENTAGE(2){
        override fun toString(): String {
            return "Percentage"
        }
    }

}
