package com.raldeto.android.screens.reservation.view

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the all-reservations screen: the status whose reservations it lists. */
data class ReservationStatusSource(val status: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationStatusSource {
            bundle.classLoader = ReservationStatusSource::class.java.classLoader
            return ReservationStatusSource(if (bundle.containsKey("status")) bundle.getString("status") else null)
        }
    }
}
