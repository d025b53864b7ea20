package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Model for the available dates, keyed by date.
 */
@Keep
data class AvailableDates(
  @SerializedName("minReservationDays") val minReservationDays: Int?,
  @SerializedName("maxReservationDays") val maxReservationDays: Int?,
  @SerializedName("availableDates") val availableDates: HashMap<String, AvailableDate>?
) {
  /**
   * Represents data related to an available date.
   */
  @Keep
  data class AvailableDate(
    @SerializedName("id") val id: Long?,
    @SerializedName("isLowestPrice") val isLowestPrice: Boolean?,
    @SerializedName("price") var price: Int?
  )
}
