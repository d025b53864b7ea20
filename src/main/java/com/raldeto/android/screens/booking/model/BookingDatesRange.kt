/*
 * Groups booking dates with their bounds, description, price and a mutable expanded flag.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class BookingDatesRange(
  val dateRange: List<BookingDate>,
  val daysDescription: String,
  val endDate: String,
  val startDate: String,
  val price: Int,
  var isExpanded: Boolean = false
)
