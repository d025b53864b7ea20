/*
 * One content item with an id, description, type and route.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class DynamicContent(
    val description: String,
    val id: Int,
    val itemType: String,
    val route: String
)
