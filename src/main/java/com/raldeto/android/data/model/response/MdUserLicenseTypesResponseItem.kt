/*
 * One license type option with icons and display order; isSelected is mutable, defaulting to
 * false.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class MdUserLicenseTypesResponseItem(
    val display_order: Int,
    val icon_url: String,
    val id: Long?,
    val sel_icon_url: String,
    val title: String,
    val type: String,
    var isSelected: Boolean? = false
)
