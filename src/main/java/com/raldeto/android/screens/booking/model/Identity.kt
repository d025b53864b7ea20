/*
 * Wraps one nullable numeric id.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class Identity(
    val id: Long?
)
