/*
 * Mutable holder for one message's text, media link, date, sender, and its status and type
 * strings.
 */
package com.raldeto.android.screens.chat.model

import androidx.annotation.Keep
import java.util.Date

@Keep
class MessageOld {
	var mediaURL: String? = null
	var message: String? = null
	var messageDate: Date? = null
	var messageFrom: Long? = null
	var messageReadStatus: String? = null
	var messageType: String? = null
	var messageReportStatus: String? = null
	var messageUIType: String? = null

	init {
		// The sender starts as 0, not null.
		messageFrom = 0
	}
}
