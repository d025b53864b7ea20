package com.raldeto.android.screens.profile.model

import androidx.annotation.Keep

/** The user's feedback for POST user feedback. */
@Keep
data class AddFeedbackRequest(val feedback: String, val userID: Long)
