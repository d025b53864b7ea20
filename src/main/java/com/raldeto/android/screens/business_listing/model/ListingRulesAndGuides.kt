package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * The status flags are nullable Booleans, so null stays distinct from false; equipmentGuides may
 * be null rather than empty.
 */
@Keep
data class ListingRulesAndGuides(
    @c_2("listingId")
    val listingId: Int?,
    @c_2("accessEntry")
    val accessEntry: String?,
    @c_2("accessEntryStatus")
    val accessEntryStatus: Boolean?,
    @c_2("dailyResponsibilitiesStatus")
    val dailyResponsibilitiesStatus: Boolean?,
    @c_2("dailyChecklistStatus")
    val dailyChecklistStatus: Boolean?,
    @c_2("checklistStatus")
    val checklistStatus: Boolean?,
    @c_2("equipmentGuides")
    val equipmentGuides: List<EquipmentGuide>?,
)
