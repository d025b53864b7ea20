/*
 * Gathers the navigation actions reachable from the listing add-menu screen. Only the rental
 * basics action is local, with its own action id and a Bundle of salonId, listingId and
 * isFromMenu. Every other factory delegates to a graph-wide action in NavGraphDirections keyed by
 * listingId, or by salonId for salon settings. Pricing, availability, info, photos and rules also
 * forward an isFromMenu flag, while hours, description, insurance and reviews take only the
 * listing id.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldeto.android.R
import navigation.NavGraphDirections

class ListingAddMenuDirections private constructor() {
    private data class ActionListingAddMenuFragmentToListingAddRentalBasicsFragment(
        public val salonId: Int,
        public val listingId: Int,
        public val isFromMenu: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.action_listingAddMenuFragment_to_listingAddRentalBasicsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("salonId", this.salonId)
                result.putInt("listingId", this.listingId)
                // The flag is always written. A destination that reads it with a fallback, as
                // ListingInfoFragmentArgs does, would treat a missing flag as false.
                result.putBoolean("isFromMenu", this.isFromMenu)
                return result
            }
    }

    public companion object {
        public fun toListingPricing(listingId: Int, isFromMenu: Boolean): NavDirections =
                NavGraphDirections.toListingPricing(listingId, isFromMenu)

        public fun toListingAvailability(listingId: Int, isFromMenu: Boolean): NavDirections =
                NavGraphDirections.toListingAvailability(listingId, isFromMenu)

        public fun toListingInfo(listingId: Int, isFromMenu: Boolean): NavDirections =
                NavGraphDirections.toListingInfo(listingId, isFromMenu)

        public fun toListingHours(listingId: Int): NavDirections =
                NavGraphDirections.toListingHours(listingId)

        public fun toListingPhotos(listingId: Int, isFromMenu: Boolean): NavDirections =
                NavGraphDirections.toListingPhotos(listingId, isFromMenu)

        public fun toListingDescription(listingId: Int): NavDirections =
                NavGraphDirections.toListingDescription(listingId)

        public fun toListingRules(listingId: Int, isFromMenu: Boolean): NavDirections =
                NavGraphDirections.toListingRules(listingId, isFromMenu)

        public fun toSalonSettings(salonId: Int): NavDirections =
                NavGraphDirections.toSalonSettings(salonId)

        public fun toListingInsurance(listingId: Int): NavDirections =
                NavGraphDirections.toListingInsurance(listingId)

        public fun toListingReviews(listingId: Int): NavDirections =
                NavGraphDirections.toListingReviews(listingId)

        public
                /**
                 * Unlike BusinessAddMenuDirections.toRentalBasicsWithMenu, isFromMenu has no
                 * default here, so every caller must pass it; this action uses the local action id
                 * rather than a graph-wide one.
                 */
                fun actionListingAddMenuFragmentToListingAddRentalBasicsFragment(
            salonId: Int,
            listingId: Int,
            isFromMenu: Boolean
        ): NavDirections = ActionListingAddMenuFragmentToListingAddRentalBasicsFragment(salonId,
                listingId, isFromMenu)
    }
}
