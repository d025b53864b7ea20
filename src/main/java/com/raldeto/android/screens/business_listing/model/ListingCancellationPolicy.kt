/*
 * Lists the cancellation policies offered for a listing; Gson builds the wrapper and each nested
 * policy from JSON.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListingCancellationPolicy(
    @SerializedName("cancellationPolicies") val cancellationPolicies: List<CancellationPolicy>?
) {
    /**
     * A missing isActive key yields null rather than false, so callers must treat null as its own
     * case.
     */
    data class CancellationPolicy(
        @SerializedName("id") val id: Int?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("isActive") val isActive: Boolean?,
        @SerializedName("listingId") val listingId: Int?
    )
}
