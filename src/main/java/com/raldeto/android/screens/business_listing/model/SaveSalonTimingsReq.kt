/*
 * Request body that Gson serializes to save a salon's operational timings, using the same field
 * names as SalonTimingsResp.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SaveSalonTimingsReq(
    @SerializedName("salonId")
    val salonId: Int?,
    @SerializedName("salonTimings")
    val salonTimings: List<OperationalTiming>?
)
