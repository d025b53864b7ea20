package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * A listing's operational timings; the list may be null, not just empty.
 */
@Keep
data class ListingTimes(
    @c_2("listingId")
    val listingId: Int?,
    @c_2("listingTimes")
    val listingTimes: List<OperationalTiming>?
)
