package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Fields are var, so instances may be edited in place, and all of them may be null.
 */
@Keep
data class SalonDirection(
    @c_2("salonId")
    var salonId: Int?,
    @c_2("buildingAccess")
    var buildingAccess: String?,
    @c_2("directions")
    var directions: String?,
    @c_2("parking")
    var parking: String?,
    @c_2("publicTransit")
    var publicTransit: String?
)
