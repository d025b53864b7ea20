/*
 * Carries a user id and an integer module type; @Keep preserves the snake_case property names.
 */
package com.raldeto.android.screens.onboarding_setup.model

import androidx.annotation.Keep

@Keep
data class AddHostRoleReq(
    val user: Long,
    val module_type: Int
)
