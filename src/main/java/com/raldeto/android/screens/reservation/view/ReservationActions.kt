/*
 * Exposes the navigation graph's rental and return actions, each one carrying the reservation id
 * as its argument.
 */
package com.raldeto.android.screens.reservation.view

import navigation.NavGraphDirections

class ReservationActions {


    companion object {
        fun rentalAction(reservationId: Long) =
            NavGraphDirections.rentalAction(reservationId)

        fun returnAction(reservationId: Long) =
            NavGraphDirections.returnAction(reservationId)

    }

}
