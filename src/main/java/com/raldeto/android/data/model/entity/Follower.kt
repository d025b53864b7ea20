/*
 * Holds one follower record; every field is nullable, so callers must handle absent values.
 */
package com.raldeto.android.data.model.entity

import androidx.annotation.Keep

@Keep
data class Follower (
    val is_active: Boolean?,
    val followed__public_id: String?,
    val user__first_name: String?,
    val user__last_name: String?,
    val user__image_url: String?,
    val user: Long?
)
