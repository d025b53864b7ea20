/*
 * Forwards the amenities screen's route for adding amenities to the graph-wide NavGraphDirections
 * action, with isFromMenu defaulting to false.
 */
package com.raldeto.android.screens.business_listing.view

import androidx.navigation.NavDirections
import navigation.NavGraphDirections

class ListingAmenitiesFragmentDirections private constructor() {
  companion object {
    public fun toAddAmenities(listingId: Int, isFromMenu: Boolean = false): NavDirections {
      return NavGraphDirections.toAddAmenities(listingId, isFromMenu)
    }
  }
}
