package com.raldeto.android.screens.reservation.view

import navigation.NavGraphDirections

/** Where a stylist's reservation row leads: its details, or its action (leaving a review). */
object ReservationMapper {
    fun toDestination(reservationId: Long) = NavGraphDirections.reservationDetails(reservationId)

    fun toActionDestination(reservationId: Long) = NavGraphDirections.leaveReview(reservationId)
}
