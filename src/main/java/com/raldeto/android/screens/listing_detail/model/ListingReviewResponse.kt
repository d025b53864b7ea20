/*
 * Holds one page of ListingReview results with paging counts, neighbouring page links and
 * rating__avg; every field is nullable.
 */
package com.raldeto.android.screens.listing_detail.model

import androidx.annotation.Keep
import com.raldeto.android.screens.business_listing.model.ListingReview

@Keep
data class ListingReviewResponse(
    val count: Int?,
    val next: String?,
    val page: String?,
    val page_size: Int?,
    val previous: String?,
    val rating__avg: Float?,
    val results: List<ListingReview>?,
    val total_pages: Int?
)
