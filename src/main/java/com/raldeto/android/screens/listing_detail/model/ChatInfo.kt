package com.raldeto.android.screens.listing_detail.model

import androidx.annotation.Keep
import t7.c_2

/**
 * Every field is nullable, so each one may be absent and callers must handle null for all of them.
 */
@Keep
data class ChatInfo(
    @c_2("userId") val userId: Int?,
    @c_2("firstName") val firstName: String?,
    @c_2("lastName") val lastName: String?,
    @c_2("picUrl") val picUrl: String?,
    @c_2("responseTime") val responseTime: String?,
    @c_2("responseRate") val responseRate: Double?,
    @c_2("responseRateString") val responseRateString: String?,
    @c_2("rating") val rating: Double?,
    @c_2("chatRoomId") val chatRoomId: String?,
    @c_2("directions") val directions: List<String>?,
    @c_2("parking") val parking: List<String>?,
    @c_2("salonRules") val salonRules: List<String>?,


    )
