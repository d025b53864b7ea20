/*
 * Bundles earnings, per-listing insights, ratings and reviews into one response, and any section
 * may be null.
 */
package com.raldeto.android.screens.host.model

import androidx.annotation.Keep

@Keep
data class HostDashboardResponse(val earnings: Earnings?,
                                 val listing_insights: List<ListingInsights>?,
                                 val ratings: Ratings?,
                                 val reviews: List<Review>?
)
