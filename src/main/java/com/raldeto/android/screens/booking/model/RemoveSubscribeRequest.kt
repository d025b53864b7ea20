/*
 * Data holder wrapping one nullable Int field with a snake_case name.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class RemoveSubscribeRequest(
    val subscribe_and_save_stylist_product_type: Int?
)
