package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Every field is nullable, and amenities is a var so the list can be replaced after construction.
 */
@Keep
data class AmenityCategory(
    @c_2("amenities")
    var amenities: List<Amenity>?,
    @c_2("categoryId")
    val categoryId: Int?,
    @c_2("categoryName")
    val categoryName: String?
)
