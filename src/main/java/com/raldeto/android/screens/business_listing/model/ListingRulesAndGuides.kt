/*
 * Gson-mapped rules-and-guides section of a listing, keyed by listingId. It holds access entry
 * text, four nullable status flags and a list of EquipmentGuide items. SerializedName pins each
 * JSON key to the name shown.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListingRulesAndGuides(
    @SerializedName("listingId")
    val listingId: Int?,
    @SerializedName("accessEntry")
    val accessEntry: String?,
    @SerializedName("accessEntryStatus")
    val accessEntryStatus: Boolean?,
    @SerializedName("dailyResponsibilitiesStatus")
    val dailyResponsibilitiesStatus: Boolean?,
    @SerializedName("dailyChecklistStatus")
    val dailyChecklistStatus: Boolean?,
    @SerializedName("checklistStatus")
    val checklistStatus: Boolean?,
    @SerializedName("equipmentGuides")
    val equipmentGuides: List<EquipmentGuide>?,
)
