/*
 * Carries the chat room uid that chatRoomData delivers after a successful createOrUpdateChatroom
 * call.
 */
package com.raldeto.android.screens.listing_detail.model

data class ChatRoomResponse(
    var chatroom_uid : String
)
