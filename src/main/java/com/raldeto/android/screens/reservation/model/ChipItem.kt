/*
 * A named chip whose mutable isSelected flag starts as false.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
data class ChipItem(var itemName: String, var isSelected: Boolean = false)
