/*
 * Holds one listing's data; only image is a var, so it alone can be reassigned after construction.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class ListingInfo(
    val additionalInfo: String,
    val description: String,
    val id: Int,
    var image: String,
    val itemType: String,
    val name: String,
    val title: String
)
