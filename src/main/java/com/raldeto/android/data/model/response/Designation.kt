/*
 * One designation option; isSelected is var, so selection changes in place.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class Designation(
    val name: String,
    val id: Int,
    var isSelected: Boolean
)
