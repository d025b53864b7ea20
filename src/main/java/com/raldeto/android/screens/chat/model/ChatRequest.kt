/*
 * Request body naming both users by public id, with a payload and its type.
 */
package com.raldeto.android.screens.chat.model

import androidx.annotation.Keep

@Keep
data class ChatRequest(
    val user__public_id: String?,
    val other_user__public_id: String?,
    val payload_type: String?,
    val payload: String?
)
