/*
 * Describes one license category with plain and selected icons; isActive, licenseId and
 * licenseTypeId are mutable, defaulting to false and 0.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class LicenseType(
    val displayOrder: Int,
    val iconUrl: String,
    val id: Long,
    val selectIconUrl: String,
    val title: String,
    val type: String,
    var isActive: Boolean = false,
    var licenseId: Long? = 0L,
    var licenseTypeId: Long? = 0L
)
