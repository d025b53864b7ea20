package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * The policy list and every field of each policy may be null.
 */
@Keep
data class ListingCancellationPolicy(
    @c_2("cancellationPolicies") val cancellationPolicies: List<CancellationPolicy>?
) {
    /**
     * A null isActive is distinct from false and needs its own handling.
     */
    data class CancellationPolicy(
        @c_2("id") val id: Int?,
        @c_2("title") val title: String?,
        @c_2("description") val description: String?,
        @c_2("link") val link: String?,
        @c_2("isActive") val isActive: Boolean?,
        @c_2("listingId") val listingId: Int?
    )
}
