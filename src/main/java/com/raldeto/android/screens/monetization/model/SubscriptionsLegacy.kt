/*
 * Holds an optional offer text and a mutable list of membership content that defaults to empty.
 */
package com.raldeto.android.screens.monetization.model

data class SubscriptionsLegacy(
    val offerText: String?,
    var membership_content: List<MembershipContent> = emptyList()
)
