/*
 * Response model for a selectable license experience option; only isSelected is mutable.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class LicenseExperience(
    val id: Int,
    val label: String,
    var isSelected: Boolean
)
