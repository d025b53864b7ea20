/*
 * Gson payload linking a listing id to a cancellation policy id; either may be null.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListingSaveCancellationPolicy(
    @SerializedName("listingId")
    val listingId: Int?,
    @SerializedName("cancellationPolicyId")
    val cancellationPolicyId: Int?
)
