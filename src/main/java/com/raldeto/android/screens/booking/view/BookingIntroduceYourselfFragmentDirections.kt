/*
 * Describes the single navigation action from the introduce-yourself screen to the review-confirm
 * screen, which carries one preBookingId Long. Callers get an instance only through the companion
 * functions, because both the outer constructor and the action class are private. action() is a
 * shorter alias for the long factory name.
 */
package com.raldeto.android.screens.booking.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldeto.android.R

class BookingIntroduceYourselfFragmentDirections private constructor() {
  private data class ActionBookingIntroduceYourselfToBookingReviewConfirmFragment(
    public val preBookingId: Long = 0L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bookingIntroduceYourself_to_bookingReviewConfirmFragment

    /**
     * A new Bundle is built on every read under the key "preBookingId", which the destination must
     * read back under the same key. For example, preBookingId 42 yields a Bundle holding
     * "preBookingId" → 42.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("preBookingId", this.preBookingId)
        return result
      }
  }

  public companion object {
    public fun actionBookingIntroduceYourselfToBookingReviewConfirmFragment(preBookingId: Long):
        NavDirections = ActionBookingIntroduceYourselfToBookingReviewConfirmFragment(preBookingId)

    public fun action(preBookingId: Long) =
        actionBookingIntroduceYourselfToBookingReviewConfirmFragment(preBookingId)
  }
}

typealias BookingIntroduceYourselfDirections = BookingIntroduceYourselfFragmentDirections
