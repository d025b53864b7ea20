/*
 * Holds the navigation arguments for the booking review-confirm screen and rebuilds them from a
 * Bundle, where a missing preBookingId key yields 0, the same as the constructor default.
 */
package com.raldeto.android.screens.booking.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingReviewConfirmFragmentArgs(
  val preBookingId: Long = 0
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookingReviewConfirmFragmentArgs {
      // Points the Bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(BookingReviewConfirmFragmentArgs::class.java.getClassLoader())
      val preBookingId: Long
      if (bundle.containsKey("preBookingId")) {
        preBookingId = bundle.getLong("preBookingId")
      } else {
        preBookingId = 0
      }
      return BookingReviewConfirmFragmentArgs(preBookingId)
    }
  }
}
