/*
 * Mutable room record holding the last message and both participants' numeric ids.
 */
package com.raldeto.android.screens.chat.model

import androidx.annotation.Keep

@Keep
class ChatRoom {
    var last_message: Message ?= null
    var user_id1: Long ?= null
    var user_id2: Long ?= null
}
