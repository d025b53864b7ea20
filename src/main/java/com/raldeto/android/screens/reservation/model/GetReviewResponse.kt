package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

/**
 * GetReviewResponse data class represents the response of getting reviews.
 *
 * @property firstName The first name of the reviewer.
 * @property imageUrl The URL of the reviewer's image.
 * @property lastName The last name of the reviewer.
 * @property rating The rating given by the reviewer.
 * @property reviewCount The number of reviews.
 * @property tags The tags associated with the review.
 */
@Keep
data class GetReviewResponse(
    val firstName: String,
    val imageUrl: String,
    val lastName: String,
    var rating: Double,
    var reviewCount: Int,
    val tags: List<String>
)
