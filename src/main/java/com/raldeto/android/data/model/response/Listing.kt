/*
 * Holds a listing summary; rating and reviewCount are typed Any, so readers must check their
 * runtime type before use.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class Listing(
    val address: Address,
    val id: Int,
    val image: String,
    val isNew: Boolean,
    val itemType: String,
    val price: Int,
    val rating: Any,
    val reviewCount: Any,
    val route: String,
    val title: String
)
