/*
 * Wraps NavGraphDirections factories, so reservation screens can build a navigation action from
 * either a reservation id or a RentalDetails object.
 */
package com.raldeto.android.screens.reservation.view

import androidx.navigation.NavDirections

import com.raldeto.android.screens.reservation.model.RentalDetails

import navigation.NavGraphDirections

class ReservationDirections {

    companion object {

        fun toIdDirections(reservationId: Long): NavDirections =
            NavGraphDirections.idDirections(reservationId)

        fun toDetailsDirections(details: RentalDetails): NavDirections =
            NavGraphDirections.detailsDirections(details)

        /**
         * This is an alias that returns the same directions as toIdDirections.
         */
        fun actionReservation(reservationId: Long) = toIdDirections(reservationId)
    }
}
