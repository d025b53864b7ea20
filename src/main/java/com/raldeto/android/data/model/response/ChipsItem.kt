/*
 * Describes one item by id, image and type with its chip labels; all four fields are required.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class ChipsItem(
    val chips: List<String>,
    val id: Int,
    val image: String,
    val itemType: String
)
