package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

import json.JsonKey

@Keep
data class SalonRulesAndGuidesResp(
        @JsonKey("equipmentGuides")
        val equipmentGuides: List<SalonEquipmentGuide>?,
        @JsonKey("rentalRules")
        val rentalRules: List<RentalRule>?
)
