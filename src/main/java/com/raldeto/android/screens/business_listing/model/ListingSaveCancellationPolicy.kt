package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Pairs a listing with a cancellation policy by id; both ids may be null.
 */
@Keep
data class ListingSaveCancellationPolicy(
    @c_2("listingId")
    val listingId: Int?,
    @c_2("cancellationPolicyId")
    val cancellationPolicyId: Int?
)
