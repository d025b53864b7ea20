/*
 * Rebuilds the schedule screen's arguments from a navigation Bundle, reading only preBookingId and
 * defaulting it to 0 when absent.
 */
package com.raldeto.android.screens.booking.view

import android.os.Bundle
import androidx.navigation.NavArgs

public data class BookingSetScheduleFragmentArgs(
  public val preBookingId: Long = 0L
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BookingSetScheduleFragmentArgs {
      bundle.setClassLoader(BookingSetScheduleFragmentArgs::class.java.classLoader)
      val __preBookingId : Long
      // A missing key and an explicit 0 both end up as 0L, so the two cases can't be told apart
      // afterwards.
      if (bundle.containsKey("preBookingId")) {
        __preBookingId = bundle.getLong("preBookingId")
      } else {
        __preBookingId = 0L
      }
      return BookingSetScheduleFragmentArgs(__preBookingId)
    }
  }
}

typealias PreBookingArgs = BookingSetScheduleFragmentArgs
