/*
 * Holds one nullable license_type integer as a kept data class.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
data class AddLicenseType(
    val license_type: Int?
)
