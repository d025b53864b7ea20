package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * All fields are nullable, so callers must handle a missing list or id.
 */
@Keep
data class SalonAmenitiesResp(
    @c_2("categories")
    val categories: List<AmenityCategory>?,
    @c_2("salonId")
    val salonId: Int?
)
