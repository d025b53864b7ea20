/*
 * Holds the nullable equipmentGuides and rentalRules lists that Gson maps from one response.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SalonRulesAndGuidesResp(
        @SerializedName("equipmentGuides")
        val equipmentGuides: List<SalonEquipmentGuide>?,
        @SerializedName("rentalRules")
        val rentalRules: List<RentalRule>?
)
