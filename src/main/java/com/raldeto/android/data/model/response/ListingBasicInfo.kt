/*
 * Holds a listing's id, type, description and a replaceable image.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class ListingBasicInfo(
    val description: String,
    val id: Int,
    var image: String,
    val itemType: String
)
