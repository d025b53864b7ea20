/*
 * A store entry with its display fields, a Double rate, a route string and default request
 * parameters.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class StoreItem(
    val defaultRequestParams: DefaultRequestParams,
    val description: String,
    val id: Int,
    val image: String,
    val itemType: String,
    val name: String,
    val rate: Double,
    val route: String
)
