/*
 * Mutable room record tied to a listing, host and stylist, with their names and image URLs and the
 * last message's text, read status and dates.
 */
package com.raldeto.android.screens.chat.model

import androidx.annotation.Keep

import java.util.Date

@Keep
class ChatRoomOld {
    var listingId: Int? = null
    var hostId: Int? = null
    var stylistId: Int? = null
    var createdDate: Date? = null
    var lastMessage: String? = null
    var lastMessageReadStatus: String? = null
    var lastMessageDate: Date? = null

    var listingName: String? = null
    var hostName: String? = null
    var stylistName: String? = null

    var hostProfileImageUrl: String? = null
    var stylistProfileImageUrl: String? = null

    /**
     * Unlike the other fields, this starts at 0 rather than null.
     */
    var lastMessageFrom: Long? = 0
}
