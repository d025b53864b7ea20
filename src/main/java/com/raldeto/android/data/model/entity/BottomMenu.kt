/*
 * One bottom-navigation item, where isSelected is the only mutable field and direction and badge
 * may be null.
 */
package com.raldeto.android.data.model.entity

import androidx.annotation.Keep
import androidx.navigation.NavDirections

@Keep
data class BottomMenu(
    val meta: BottomMenuMeta,
    val title: String,
    var isSelected: Boolean,
    val direction: NavDirections?,
    val badge: Int? = null
)
