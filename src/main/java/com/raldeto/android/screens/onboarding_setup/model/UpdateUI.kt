/*
 * Holds a button label, a title and a next fragment id that defaults to 0.
 */
package com.raldeto.android.screens.onboarding_setup.model

import androidx.annotation.Keep

@Keep
data class UpdateUI(
    var nextButton: String?,
    var title: String?,
    var nextFragmentId: Int? = 0
)
