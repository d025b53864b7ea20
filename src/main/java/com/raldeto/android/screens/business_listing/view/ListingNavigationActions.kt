/*
 * Builds NavDirections for the main graph's listing action; toDetail is the same action with
 * isFromMenu left at false.
 */
package com.raldeto.android.screens.business_listing.view

import androidx.navigation.NavDirections
import navigation.NavGraphDirections as MainGraphDirections

class ListingNavigationActions {
	companion object {
		fun listingDirections(listingId: Int, isFromMenu: Boolean = false): NavDirections =
			MainGraphDirections.listingAction(listingId, isFromMenu)

		fun toDetail(listingId: Int) = listingDirections(listingId)
	}
}
