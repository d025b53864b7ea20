package com.raldeto.android.data.model

import androidx.annotation.Keep

/** GET /api/v3/appversions/latest/: whether this version must update, and the latest one. */
@Keep
data class AppVersionsLatestResponse(
    val is_force_update: Boolean?,
    val user_message: String?,
    val latest_version_signature: String?
)
