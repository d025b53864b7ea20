package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

/** A review of the other party of a reservation: the reviewer, the reservation and the reviewed side (module_type). */
@Keep
data class AddReview(
    val rating: Float,
    val review: String,
    val reservation_id: String?,
    val user_id: String?,
    val module_type: Int
)
