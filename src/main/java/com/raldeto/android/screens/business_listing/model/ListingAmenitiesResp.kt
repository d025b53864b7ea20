package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Both fields are nullable, so a missing categories list is null, not empty.
 */
@Keep
data class ListingAmenitiesResp(
    @c_2("categories") val categories: List<AmenityCategory>?,
    @c_2("salonId") val salonId: Int?
)
