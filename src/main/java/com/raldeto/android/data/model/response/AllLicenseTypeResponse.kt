/*
 * Wraps a response listing license types; Keep protects it from shrinking.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class AllLicenseTypeResponse(
    val licenseTypes: List<LicenseType>,
)
