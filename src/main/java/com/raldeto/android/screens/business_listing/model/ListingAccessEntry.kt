package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

@Keep
data class ListingAccessEntry(
    @c_2("listingId") val listingId: Int?,
    @c_2("description") val description: String?,
    @c_2("updateInSalon") val updateInSalon: Boolean?
)
