/*
 * Carries the fields to add a license; userLicenseId is nullable and licensePhotoLink stays
 * mutable after construction.
 */
package com.raldeto.android.data.model.request

import androidx.annotation.Keep

@Keep
data class AddLicenseRequest(

    val userLicenseId: Long?,
    val licenseNumber: String,
    val licenseExperienceId: Int,
    var licensePhotoLink: String,
    val licenseTypeId: Int,
) {
    /**
     * Fills userLicenseId with 0 rather than null when the caller has no existing id.
     */
    constructor (
        licenseNumber: String,
        licenseExperienceId: Int,
        licensePhotoLink: String,
        licenseTypeId: Int,
    ) : this(
        userLicenseId = 0,
        licenseNumber = licenseNumber,
        licenseExperienceId = licenseExperienceId,
        licensePhotoLink = licensePhotoLink,
        licenseTypeId = licenseTypeId

    )
}
