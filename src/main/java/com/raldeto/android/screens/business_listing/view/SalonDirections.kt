/*
 * Supplies NavDirections for moving to a salon screen by id, delegating to the graph-wide
 * directions, and for returning to the listings screen through a fixed action id.
 */
package com.raldeto.android.screens.business_listing.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldeto.android.R
import navigation.NavGraphDirections

class SalonDirections {
    companion object {
        fun toSalon(
            salonId: Int,
        ): NavDirections = NavGraphDirections.toSalon(salonId)

        /** Back to the salon's listings, where making the listing began. */
        fun actionReturnToListing(listingId: Int): NavDirections =
            ActionOnlyNavDirections(R.id.action_returnToListing)
    }
}
