package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import json.JsonKey

/**
 * Both fields are nullable, so callers must handle a missing id or flag.
 */
@Keep
data class ListingMakeLive(
    @JsonKey("listingId")
    val listingId: Int?,

    @JsonKey("isLive")
    val isLive: Boolean?
)
