/*
 * Gson wrapper for the badge list. A missing key leaves badges null.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AllSalonBadgesResp (

    @field:SerializedName("badges")
    val badges: List<SalonBadge>?
)
