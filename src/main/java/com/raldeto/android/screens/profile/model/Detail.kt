package com.raldeto.android.screens.profile.model

import androidx.annotation.Keep

/** A one-field answer such as the payout onboarding link ({"detail": url}). */
@Keep
data class Detail(val detail: String?)
