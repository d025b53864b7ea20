/*
 * Gson maps this response; salonId and salonTimings stay null when the JSON omits them.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SalonTimingsResp(
    @SerializedName("salonId")
    val salonId: Int?,
    @SerializedName("salonTimings")
    val salonTimings: List<OperationalTiming>?
)
