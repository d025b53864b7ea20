/*
 * Gson fills each property from the JSON key named in its SerializedName, and Keep stops shrinking
 * from stripping or renaming the class. Every property is nullable, so keys missing from the
 * payload leave null.
 */
package com.raldeto.android.screens.listing_detail.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatInfo(
    @SerializedName("userId") val userId: Int?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("picUrl") val picUrl: String?,
    @SerializedName("responseTime") val responseTime: String?,
    @SerializedName("responseRate") val responseRate: Double?,
    @SerializedName("responseRateString") val responseRateString: String?,
    @SerializedName("rating") val rating: Double?,
    @SerializedName("chatRoomId") val chatRoomId: String?,
    @SerializedName("directions") val directions: List<String>?,
    @SerializedName("parking") val parking: List<String>?,
    @SerializedName("salonRules") val salonRules: List<String>?,


    )
