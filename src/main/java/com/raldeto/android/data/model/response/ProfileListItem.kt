/*
 * Holds one profile list entry; its route is typed Any, so readers must check its runtime type.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class ProfileListItem(
    val icon: String,
    val id: Int,
    val itemType: String,
    val route: Any,
    val subTitle: String,
    val title: String,
    val year: Int
)
