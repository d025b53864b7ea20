package com.raldeto.android.data.model.entity

import androidx.annotation.Keep
import c1.u_2

/**
 * isSelected is the only mutable field; badge defaults to null when omitted.
 */
@Keep
data class BottomMenu(
    val meta: BottomMenuMeta,
    val title: String,
    var isSelected: Boolean,
    val direction: u_2?,
    val badge: Int? = null
)
