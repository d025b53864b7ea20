/*
 * Exposes one navigation action for a reservation id, delegating to
 * NavGraphDirections.reservationIdDirections.
 */
package com.raldeto.android.screens.reservation.view

import androidx.navigation.NavDirections

import navigation.NavGraphDirections

class ReservationIdDirections {

    companion object {

        fun toDirections(reservationId: Long): NavDirections =
            NavGraphDirections.reservationIdDirections(reservationId)

        /**
         * This is an alias that forwards directly to toDirections.
         */
        fun actionReservationId(reservationId: Long) = toDirections(reservationId)
    }
}
