/*
 * Discount periods whose string property and toString both give the same lowercase word.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
enum class DiscountType(val string : String){
    WEEKLY("weekly"){
        override fun toString(): String {
            return "weekly"
        }
    },
    MONTHLY("monthly"){
        override fun toString(): String {
            return "monthly"
        }
    }
}
