/*
 * Builds this screen's navigation arguments from a Bundle by reading one pre-booking id.
 */
package com.raldeto.android.screens.booking.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingIntroduceYourselfArgs(
    val preBookingId: Long = 0L,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingIntroduceYourselfArgs {
            bundle.classLoader = BookingIntroduceYourselfArgs::class.java.classLoader
            val __preBookingId : Long
            // A missing key gives 0L, the same as the constructor default, so an empty Bundle
            // still produces valid args.
            if (bundle.containsKey("preBookingId")) {
                __preBookingId = bundle.getLong("preBookingId")
            } else {
                __preBookingId = 0L
            }

            return BookingIntroduceYourselfArgs(__preBookingId)
        }
    }
}
