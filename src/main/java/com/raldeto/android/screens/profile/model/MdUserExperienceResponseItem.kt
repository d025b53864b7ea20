/*
 * One experience option; isSelected is a var so a list can toggle it.
 */
package com.raldeto.android.screens.profile.model

import androidx.annotation.Keep

@Keep
data class MdUserExperienceResponseItem(
    val id: Int,
    val name: String,
    var isSelected: Boolean
)
