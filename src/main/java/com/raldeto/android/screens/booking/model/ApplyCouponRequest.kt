/*
 * Pairs a coupon code with the prebooking it applies to; neither field can be null.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class ApplyCouponRequest(
    val couponCode: String,
    val prebookingId: Long
)
