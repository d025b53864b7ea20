/*
 * Describes the single navigation action from the schedule screen to the introduce-yourself
 * screen, which carries one preBookingId Long. The action class and the outer constructor are
 * private, so the companion functions are the only way to build it. actionToNext() simply forwards
 * to the long-named factory.
 */
package com.raldeto.android.screens.booking.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldeto.android.R

class BookingSetScheduleFragmentDirections private constructor() {
  private data class ActionBookingSetScheduleFragmentToBookingIntroduceYourself(
    public val preBookingId: Long = 0L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bookingSetSchedule_fragment_to_bookingIntroduceYourself

    /**
     * The key "preBookingId" written here is the one BookingSetScheduleFragmentArgs.fromBundle
     * reads, and each read of this property builds a new Bundle.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("preBookingId", this.preBookingId)
        return result
      }
  }

  public companion object {
    public fun actionBookingSetScheduleFragmentToBookingIntroduceYourself(preBookingId: Long):
        NavDirections = ActionBookingSetScheduleFragmentToBookingIntroduceYourself(preBookingId)

    public fun actionToNext(preBookingId: Long) =
        actionBookingSetScheduleFragmentToBookingIntroduceYourself(preBookingId)
  }
}

typealias PreBookingDirections = BookingSetScheduleFragmentDirections
