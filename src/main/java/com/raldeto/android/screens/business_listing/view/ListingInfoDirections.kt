/*
 * Offers one navigation action to the listing info screen by forwarding to NavGraphDirections,
 * with isFromMenu set to false when the caller omits it.
 */
package com.raldeto.android.screens.business_listing.view

import androidx.navigation.NavDirections
import navigation.NavGraphDirections

class ListingInfoDirections private constructor() {
    public companion object {
        public fun toListingInfo(listingId: Int, isFromMenu: Boolean = false): NavDirections =
                NavGraphDirections.toListingInfo(listingId, isFromMenu)
    }
}
