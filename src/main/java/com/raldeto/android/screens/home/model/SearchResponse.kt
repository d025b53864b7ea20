/*
 * Holds a page of listing results with counts, paging fields, filters and a start price.
 */
package com.raldeto.android.screens.home.model

import androidx.annotation.Keep

@Keep
data class SearchResponse(
    val count: Int?,
    val filters: Filters?,
    val next: String?,
    val page_size: Int?,
    val start_price: Float?,
    val results: List<ListingItem>?,
    val total_pages: Int?
)
