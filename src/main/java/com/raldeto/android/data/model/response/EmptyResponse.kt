/*
 * Response item carrying an id, item type, title and subtitle.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class EmptyResponse(
    val id: Int,
    val itemType: String,
    val subTitle: String,
    val title: String
)
