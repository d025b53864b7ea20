/*
 * Holds display and paging attributes read from a response; most fields are nullable, and the var
 * fields can be changed after the object is built.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class CustomAttributes(
    val viewAllTitle: String,
    var viewAllAction: String,
    val viewMoreAction: String,
    val initiallyVisibleBadges: Int,
    val listingCounts: Int? = null,
    val startingPrice: Float? = null,
    val defaultRequestParams: DefaultRequestParams,
    val headerTitle: String?,
    val headerSubTitle: String?,
    val listingPrice: Float?,
    val listingId: Long?,
    var isLastPage: Boolean?,
    var nextPage: Int?,
    val route: String?,
    var favourite: Boolean?,
    var publicId: String?,
    val isAvailable: Boolean?,
)
