package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Model for the available dates, keyed by date.
 */
@Keep
data class AvailableDates(
  @c_2("minReservationDays") val minReservationDays: Int?,
  @c_2("maxReservationDays") val maxReservationDays: Int?,
  @c_2("availableDates") val availableDates: HashMap<String, AvailableDate>?
) {
  /**
   * Represents data related to an available date.
   */
  @Keep
  data class AvailableDate(
    @c_2("id") val id: Long?,
    @c_2("isLowestPrice") val isLowestPrice: Boolean?,
    @c_2("price") var price: Int?
  )
}
