/*
 * Holds only a bio string, which @Keep protects from renaming.
 */
package com.raldeto.android.screens.onboarding_setup.model

import androidx.annotation.Keep

@Keep
data class AddStylistBioRequest(
    val bio: String
)
