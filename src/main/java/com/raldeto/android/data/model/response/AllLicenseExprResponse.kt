/*
 * Wraps a response listing license experiences; Keep protects it from shrinking.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class AllLicenseExprResponse(
    val licenseExperiences: List<LicenseExperience>,
)
