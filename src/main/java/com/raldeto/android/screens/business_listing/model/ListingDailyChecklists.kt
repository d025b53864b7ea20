package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * An absent checklist arrives as null, not as an empty list.
 */
@Keep
data class ListingDailyChecklists(
    @field:c_2("listingId")      val listingId: Int?,
    @field:c_2("dailyChecklist") val dailyChecklist: List<DailyChecklist>?,
    @field:c_2("updateInSalon")  val updateInSalon: Boolean?
)
