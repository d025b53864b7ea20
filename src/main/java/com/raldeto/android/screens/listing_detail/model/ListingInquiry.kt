/*
 * Ties a listing to a changeable status; id and user default to null when omitted.
 */
package com.raldeto.android.screens.listing_detail.model

import androidx.annotation.Keep

@Keep
data class ListingInquiry(
    val id: Int? = null,
    val listing: Int?,
    var status: Int?,
    val user: Long? = null
)
