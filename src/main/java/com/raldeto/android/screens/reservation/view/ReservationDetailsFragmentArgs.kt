/*
 * Rebuilds the reservation-details navigation arguments from a Bundle, using a reservationId of 0
 * when the key is absent.
 */
package com.raldeto.android.screens.reservation.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class ReservationDetailsFragmentArgs(val reservationId: Long = 0L) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationDetailsFragmentArgs {
            // The class loader is set before the bundle is read.
            bundle.classLoader = ReservationDetailsFragmentArgs::class.java.classLoader
            val __reservationId : Long
            // The explicit check keeps a missing key at 0L, which matches the constructor default.
            if (bundle.containsKey("reservationId")) {
                __reservationId = bundle.getLong("reservationId")
            } else {
                __reservationId = 0L
            }
            return ReservationDetailsFragmentArgs(__reservationId)
        }
    }
}
