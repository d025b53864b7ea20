/*
 * Response model for a named, routed row of listing items; only listingItems is reassignable.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class HorizontalListingItem(
    val id: Int,
    val itemType: String,
    var listingItems: List<ListingItem>,
    val name: String,
    val route: String
)
