package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

@Keep
data class ListingResponsibilities(
    @c_2("listingId")
    val listingId: Int?,
    @c_2("responsibilities")
    val responsibilities: List<Responsibility>?,
    @c_2("updateInSalon")
    val updateInSalon: Boolean?
)
