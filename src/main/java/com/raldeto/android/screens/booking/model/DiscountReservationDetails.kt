/*
 * Immutable discount details for a reservation; @Keep preserves the class through code shrinking.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class DiscountReservationDetails(
    val discountAmount: Double,
    val discountId: Int,
    val discountPercentage: Int,
    val discountType: String,
    val listingDiscountText: String
)
