/*
 * Holds the review screen's navigation argument, which fromBundle rebuilds from a Bundle.
 */
package com.raldeto.android.screens.reservation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class LeaveReviewFragmentArgs(val reservationId: Long = 0L) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle):LeaveReviewFragmentArgs {
			bundle.classLoader = LeaveReviewFragmentArgs::class.java.classLoader
			// A missing key gives 0L, the same as the constructor default.
			return LeaveReviewFragmentArgs(if (bundle.containsKey("reservationId")) {bundle.getLong("reservationId")} else 0L)
		}
	}
}
