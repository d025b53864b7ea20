/*
 * Gives the listing screen two routes, one to listing availability and one to the listing main
 * screen. Each forwards to the matching graph-wide NavGraphDirections action, and isFromMenu
 * defaults to false.
 */
package com.raldeto.android.screens.business_listing.view

import androidx.navigation.NavDirections
import navigation.NavGraphDirections

class ListingFragmentDirections private constructor() {
  companion object {
    public fun toListingAvailability(listingId: Int, isFromMenu: Boolean = false): NavDirections {
      return NavGraphDirections.toListingAvailability(listingId, isFromMenu)
    }

    public fun toListingMain(): NavDirections {
      return NavGraphDirections.toListingMain()
    }
  }
}
