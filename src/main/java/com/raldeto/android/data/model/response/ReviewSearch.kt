/*
 * Search box setup with placeholder text; tags may be null rather than empty.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class ReviewSearch(
    val id: Int,
    val itemType: String,
    val placeholder: String,
    val tags: List<String>?
)
