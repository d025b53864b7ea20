/*
 * Bundles license number, type, experience, photo link and an optional license id.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class UpdateLicenseRequest(
    val licenseId: Long?,
    val licenseNumber: String,
    val licenseExperienceId: Int,
    val licensePhotoLink: String,
    val licenseTypeId: Int
)
