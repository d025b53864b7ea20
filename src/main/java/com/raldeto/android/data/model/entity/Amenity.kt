/*
 * Immutable amenity entry with image, type and route; every field is required and non-null.
 */
package com.raldeto.android.data.model.entity

import androidx.annotation.Keep

@Keep
data class Amenity(
    val id: Int,
    val image: String,
    val itemType: String,
    val name: String,
    val route: String,
)
