package com.raldeto.android.utils

/**
 * Chat constants. The collection names are not written in the code: each comes from the setting
 * `raldeto.<name>` (a system property), else the name itself.
 */
object Constants {
    var currentChatRoomId: String? = null
        private set

    fun setActiveChatRoomId(chatRoomId: String?) {
        currentChatRoomId = chatRoomId
    }

    fun chatRoomsCollection(): String = setting("chatRoomsCollection")

    fun usersCollection(): String = setting("usersCollection")

    internal fun setting(name: String, default: String = name): String = System.getProperty("raldeto.$name") ?: default
}
