/*
 * Holds a listing's reservation day limits, quantity, rate and its reservation dates.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class AvailableDatesV3(
  val listing_id: Int,
  val max_reservation_days: Int,
  val min_reservation_days: Int,
  val quantity: Int,
  val rate: Int,
  val reservation_dates: List<ReservationDate>
)
