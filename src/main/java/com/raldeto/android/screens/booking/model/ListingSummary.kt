/*
 * Summarizes a listing for display in booking screens.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

/**
 * Only displayAddress, rating and reviewCount may be null.
 */
@Keep
data class ListingSummary(
    val businessType: String,
    val displayAddress: String?,
    val id: Int,
    val image: String,
    val rating: Double?,
    val rentalType: String,
    val reviewCount: Int?,
    val title: String,
)
