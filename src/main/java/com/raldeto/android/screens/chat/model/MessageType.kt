/*
 * Lists the chat item kinds, and each constant's toString gives its lowercase name, such as
 * "text".
 */
package com.raldeto.android.screens.chat.model

import androidx.annotation.Keep

@Keep
enum class MessageType {
	TEXT {
		override fun toString(): String = "text"
	},
	IMAGE {
		override fun toString(): String = "image"
	},
	HEADER {
		override fun toString(): String = "header"
	}
}
