/*
 * Gson fills a salon's access, direction, parking and transit text, and each field is a nullable
 * var that may be missing or reassigned.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SalonDirection(
    @SerializedName("salonId")
    var salonId: Int?,
    @SerializedName("buildingAccess")
    var buildingAccess: String?,
    @SerializedName("directions")
    var directions: String?,
    @SerializedName("parking")
    var parking: String?,
    @SerializedName("publicTransit")
    var publicTransit: String?
)
