/*
 * Carries a listing id, its list of daily checklist entries and an update flag, each null when its
 * JSON key is absent.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListingDailyChecklists(
    @field:SerializedName("listingId")      val listingId: Int?,
    @field:SerializedName("dailyChecklist") val dailyChecklist: List<DailyChecklist>?,
    @field:SerializedName("updateInSalon")  val updateInSalon: Boolean?
)
