/*
 * Holds two optional usernames; @Keep stops shrinking tools from renaming its fields.
 */
package com.raldeto.android.screens.onboarding.model

import androidx.annotation.Keep

@Keep
data class CheckUserExists(
    val cognito_username : String?,
    val raldeto_username : String?
)
