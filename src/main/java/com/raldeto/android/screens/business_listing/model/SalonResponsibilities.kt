/*
 * Holds the three nullable lists that Gson maps from the checklist, dailyChecklist and
 * responsibilities keys of a response.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SalonResponsibilities(
        @SerializedName("checklist")
        val checklist: List<Checklist>?,
        @SerializedName("dailyChecklist")
        val dailyChecklist: List<DailyChecklist>?,
        @SerializedName("responsibilities")
        val responsibilities: List<Responsibility>?
)
