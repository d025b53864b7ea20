/*
 * Response model for a host card; isSuperhost may be null, and listingId defaults to zero and can
 * be reassigned.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class HostCardItem(
    val description: String,
    val id: Int,
    val image: String,
    val itemType: String,
    val name: String,
    val rating: Double,
    val isSuperhost: Boolean?,
    val responseRate: String,
    val reviewCount: Int,
    val route: String,
    var listingId: Long = 0
)
