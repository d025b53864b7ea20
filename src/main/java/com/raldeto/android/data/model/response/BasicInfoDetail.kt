/*
 * Carries a listed item's basic details with its Address; discountText and isSuperhost may be
 * null, and only image can be reassigned.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class BasicInfoDetail(
    val address: Address,
    val description: String,
    val id: Int,
    val itemType: String,
    val listingType: String,
    val rating: Double,
    val reviewCount: Int,
    val discountText: String?,
    val isSuperhost: Boolean?,
    val route: String,
    val title: String,
    var image: String
)
