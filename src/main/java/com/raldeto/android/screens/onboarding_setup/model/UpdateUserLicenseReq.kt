/*
 * Request pairing a user id with that user's license entries.
 */
package com.raldeto.android.screens.onboarding_setup.model

import androidx.annotation.Keep

@Keep
data class UpdateUserLicenseReq(
    val user: Long,
    val userlicensetype_set: ArrayList<AddLicenseRequestV3>
)
