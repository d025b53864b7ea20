package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Every field may be null, and a null isActive is distinct from false.
 */
@Keep
data class SalonAmenityList(
    @c_2("iconUrl")
    val iconUrl: String?,
    @c_2("isActive")
    val isActive: Boolean?,
    @c_2("name")
    val name: String?,
    @c_2("salonAmenitiesId")
    val salonAmenitiesId: Int?
)
