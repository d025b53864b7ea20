/*
 * Carries report text, the reported user's public id, the issue type and user.
 */
package com.raldeto.android.screens.chat.model

import androidx.annotation.Keep

@Keep
data class ReportUserRequest(val message: String, val reported_user__public_id: String, var issue_type: Int, var user: Long)
