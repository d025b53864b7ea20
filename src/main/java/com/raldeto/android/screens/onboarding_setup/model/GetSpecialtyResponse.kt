/*
 * Pairs license experiences with license types in one response.
 */
package com.raldeto.android.screens.onboarding_setup.model

import androidx.annotation.Keep
import com.raldeto.android.data.model.response.LicenseExperience
import com.raldeto.android.data.model.response.LicenseType

/**
 * Either list may be null, which is distinct from an empty list.
 */
@Keep
data class GetSpecialtyResponse(
    val licenseExperiences: List<LicenseExperience>?,
    val userLicenses: List<LicenseType>?
)
