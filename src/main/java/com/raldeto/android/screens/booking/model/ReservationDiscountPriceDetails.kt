/*
 * Pairs discount details with a total and a total excluding insurance.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class ReservationDiscountPriceDetails(
    val discountReservationDetails: DiscountReservationDetails,
    val total: Double,
    val totalWithoutInsurance: Double
)
