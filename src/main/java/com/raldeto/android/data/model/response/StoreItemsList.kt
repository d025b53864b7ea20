/*
 * Wraps the StoreItem entries in a single response object.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class StoreItemsList(
    val listingItems: List<StoreItem>
)
