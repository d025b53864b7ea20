/*
 * Plain holder for a badge's text, id, type and priority.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
data class Badge(
    val badge: String,
    val id: Int,
    val priority: Int,
    val type: String
)
