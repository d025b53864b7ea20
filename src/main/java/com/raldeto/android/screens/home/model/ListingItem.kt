/*
 * Holds one list entry built from mostly nullable fields: listing scores and counts, salon
 * location and state, flags, and display fields such as itemType, titleMarker, snippet and
 * subTitle. The primary constructor takes every field, and two secondary constructors fill only a
 * few fields and leave the rest null.
 */
package com.raldeto.android.screens.home.model

import androidx.annotation.Keep

@Keep
data class ListingItem(
        val acceptance_rate: Int?,
        val approved_count: Int?,
        val booked_score: Double?,
        val distance: Double?,
        val distance_score: Double?,
        val favourite_score: Int?,
        val image_url: String?,
        val is_discount: Boolean?,
        var is_fav: Boolean?,
        val is_featured: Boolean?,
        val is_new: Boolean?,
        val list_id: Int?,
        val price_score: Int?,
        val rate: Float?,
        val rating: Float?,
        val salon__city: String?,
        val salon__id: Int?,
        var salon__latitude: Double?,
        var salon__longitude: Double?,
        val salon__salon_type_id: String?,
        val salon__state: String?,
        val searched_score: Int?,
        val space_type_id: Int?,
        val speciality_score: Double?,
        val title: String?,
        val total_reviews: Int?,
        val user__is_superhost: Boolean?,
        val public_id: String?,
        var itemType: String?,
        var savedListing: Boolean? = false,
        var titleMarker: String? = null,
        var snippet: String? = null,
        var subTitle: String? = null,
        var isBookAgain: Boolean? = null
) {

    /**
     * Fills only is_featured (tenth argument), itemType and savedListing. titleMarker, snippet,
     * subTitle and isBookAgain keep their null defaults.
     */
    constructor(itemType: String?, savedListing: Boolean?, is_featured: Boolean?) : this(
            null,null,null,null,null,null,null,null,null,
            is_featured,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,
            null,null,null,null, itemType,savedListing
    )

    /**
     * Sets list_id to 0 rather than null, so it differs from the other constructor's null.
     * savedListing is passed null explicitly, so it does not take the false default, and subTitle
     * lands in the thirty-third position.
     */
    constructor(itemType: String?, title: String?, subTitle: String?) : this(
        null,null,null,null,null,null,null,null,null,
        null,null,0,null,null,null,null,null,
        null,null,null,null,null,null,null,title,
        null,null,null, itemType,null,null, null, subTitle)

}
