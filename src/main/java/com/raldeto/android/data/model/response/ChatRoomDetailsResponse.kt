/*
 * Groups a chat room's user, reservation details, reservations, labels and counts into one
 * response.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep
import com.raldeto.android.screens.reservation.model.Reservation

/**
 * Only the four val fields lack defaults and must be supplied at construction; the rest default to
 * null.
 */
@Keep
data class ChatRoomDetailsResponse(
    var user: User? = null,
    var reservationDetails: List<ChatReservationDetails>? = null,
    var infoLabel: String? = null,
    var actionLabel: String? = null,
    val moreReservationCount: Int,
    val reservationCount: Int,
    val subTitle: String,
    val title: String,
    var reservations: List<Reservation>? = null
)
