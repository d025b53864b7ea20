/*
 * Holds a review's rating, text, optional tags and user role for one reservation.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
data class LeaveReviewRequest(
    val rating: Float,
    val reservationId: Long,
    val review: String,
    val tags: List<String>?,
    val userRoleType: String
)
