/*
 * Wraps one profile photo string; @Keep keeps its property name after shrinking.
 */
package com.raldeto.android.screens.onboarding_setup.model

import androidx.annotation.Keep

@Keep
data class AddProfilePhotoResponse(val profilePhoto: String)
