/*
 * Gives the listing screens two navigation actions by delegating directly to the graph-wide
 * NavGraphDirections factories, so the action ids and argument bundles come from there. The
 * private constructor means only the static factories are usable.
 */
package com.raldeto.android.screens.business_listing.view

import androidx.navigation.NavDirections
import com.raldeto.android.screens.business_listing.model.ListingDetail
import navigation.NavGraphDirections

public class ListingDirections private constructor() {
  public companion object {
    @JvmStatic
    public fun actionToListing(salonId: Int, listingId: Int): NavDirections =
        NavGraphDirections.actionToListing(salonId, listingId)

    @JvmStatic
    public fun actionToListingDetails(listingDetails: ListingDetail): NavDirections =
        NavGraphDirections.actionToListingDetails(listingDetails)
  }
}
