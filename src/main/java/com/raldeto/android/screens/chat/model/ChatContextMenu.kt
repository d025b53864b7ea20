/*
 * Immutable menu entry with an optional icon and title; by default the arrow is shown and the id
 * is 0.
 */
package com.raldeto.android.screens.chat.model

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class ChatContextMenu(
    val resource: Drawable?,
    val title: String?,
    val isArrowVisible: Boolean = true,
    val id: Int = 0
)
