/*
 * Features and plans default to empty lists and, being var, can be reassigned later.
 */
package com.raldeto.android.screens.monetization.model

data class Subscriptions(
        val offerText: String?,
        val title: String?,
        val description: String?,
        val freeProductId: Int?,
        var features: List<Feature> = listOf(),
        var plans: List<Plan> = listOf()
)
