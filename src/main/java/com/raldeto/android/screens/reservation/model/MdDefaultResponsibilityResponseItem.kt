/*
 * One responsibility entry: description text, numeric id and a Type value.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
data class MdDefaultResponsibilityResponseItem(
    val description: String,
    val id: Int,
    val type: Type
)
