/*
 * Models a popular list entry whose item type and saved flag can change after creation.
 */
package com.raldeto.android.screens.home.model

import androidx.annotation.Keep

@Keep
data class PopularLists(
    val city: String?,
    val id: Int?,
    val image_url: String?,
    val listing_count: Int?,
    var itemType: String?,
    var savedListing: Boolean? = false
) {
    /**
     * Builds an entry with all list data null.
     */
    constructor(itemType: String?, savedListing: Boolean?) : this(
        null, null, null, null, itemType, savedListing
    )
}
