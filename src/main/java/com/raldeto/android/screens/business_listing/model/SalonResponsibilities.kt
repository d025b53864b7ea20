package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

import json.JsonKey

@Keep
data class SalonResponsibilities(
        @JsonKey("checklist")
        val checklist: List<Checklist>?,
        @JsonKey("dailyChecklist")
        val dailyChecklist: List<DailyChecklist>?,
        @JsonKey("responsibilities")
        val responsibilities: List<Responsibility>?
)
