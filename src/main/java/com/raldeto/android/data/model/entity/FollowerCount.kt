/*
 * Wraps one nullable follower count; a missing value stays null, not zero.
 */
package com.raldeto.android.data.model.entity

import androidx.annotation.Keep

@Keep
data class FollowerCount (
    val follower_count: Int?
)
