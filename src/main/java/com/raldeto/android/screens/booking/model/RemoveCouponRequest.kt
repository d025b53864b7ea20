/*
 * Data holder for three nullable Long values: user, id and coupon.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class RemoveCouponRequest(
    val user: Long?,
    val id: Long?,
    val coupon: Long?
)
