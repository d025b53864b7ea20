/*
 * Holds one map listing's address, identifiers and text; distance stays reassignable after
 * construction.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class ListingMap(
    val additionalInfo: String,
    val address: Address,
    var distance: Double,
    val id: Int,
    val itemType: String,
    val otherInfo: String
)
