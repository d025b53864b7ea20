/*
 * Holds a booking quote: average and per-day insurance prices, booked dates and ranges,
 * cancellation terms, listing summary, fees, warning text and due dates.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

/**
 * Only priceDetails, reservationDiscountPriceDetails and dueDateList are var, so only these can be
 * replaced after construction.
 */
@Keep
data class GetBookingInfoResponse(
    val averagePrice: Float,
    val bookingDates: List<BookingDate>,
    val bookingDatesRange: List<BookingDatesRange>,
    val cancellationPolicies: CancellationPolicies?,
    val insuranceRequired: Boolean,
    val listingSummary: ListingSummary?,
    val perDayInsurancePrice: Float,
    var priceDetails: PriceDetails?,
    var reservationDiscountPriceDetails: ReservationDiscountPriceDetails?,
    val rangeWarning: String,
    val serviceFee: ServiceFees?,
    val validInsuranceAvailable: Boolean,
    val lastDate: String?,
    var dueDateList : List<DueDate>?,
)
