package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

/**
 * A booking date with its time slot and rate.
 */
@Keep
data class BookingDate(
  val availableDate: String,
  val endTime: String,
  val id: Int,
  val listDateId: Int,
  val listDateRate: Float,
  val prebookingId: Int,
  val startTime: String
)
