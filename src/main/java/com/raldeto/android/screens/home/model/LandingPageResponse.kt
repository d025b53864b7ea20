/*
 * Groups the landing screen's listing sections into mutable, nullable lists, where popular entries
 * use PopularLists instead of ListingItem.
 */
package com.raldeto.android.screens.home.model

import androidx.annotation.Keep

@Keep
data class LandingPageResponse(
    var featured_lists: MutableList<ListingItem>?,
    var popular_lists: MutableList<PopularLists>?,
    var recomended_lists: MutableList<ListingItem>?,
    var saved_lists: MutableList<ListingItem>?
)
