/*
 * Describes a discount coupon as plain data that is not Parcelable, with flags such as isActive
 * and isLifetime held as Int and dates held as String.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
data class Coupon(
		val codeDescription: String,
		val couponCode: String,
		val createdAt: String,
		val discountAmount: Int,
		val discountPrecentage: Int,
		val discountType: Int,
		val endDate: String,
		val id: Int,
		val isActive: Int,
		val isLifetime: Int,
		val minBookingValue: Int,
		val reservationTillDate: String,
		val startDate: String,
		val state: String,
		val updatedAt: String,
		val usageLimit: Int
)
