package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Both the checklist and its entries are nullable, so null items can appear.
 */
@Keep
data class ListingChecklists(
    @c_2("listingId") val listingId: Int?,
    @c_2("checklist") val checklist: List<Checklist?>?,
    @c_2("updateInSalon") val updateInSalon: Boolean?
)
