/*
 * Every property is nullable with a default: user and license_type default to 0, the others to
 * null.
 */
package com.raldeto.android.screens.onboarding_setup.model

import androidx.annotation.Keep

@Keep
data class AddLicenseRequestV3(
    val licence_number: String? = null,
    val licensed_professional_exp: Int? = null,
    val image_path: String? = null,
    val image_url: String? = null,
    val user: Long? = 0,
    val license_type: Long? = 0
)
