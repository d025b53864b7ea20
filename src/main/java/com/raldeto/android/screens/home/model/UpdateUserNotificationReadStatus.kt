/*
 * Carries a single flag marking the user's notifications as read or unread.
 */
package com.raldeto.android.screens.home.model

import androidx.annotation.Keep

@Keep
data class UpdateUserNotificationReadStatus(
    val is_notifications_read: Boolean
)
