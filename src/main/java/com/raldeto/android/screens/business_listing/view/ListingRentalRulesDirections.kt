/*
 * Provides the rental rules navigation action by delegating to NavGraphDirections; actionFor is a
 * second name that forwards the same salonId.
 */
package com.raldeto.android.screens.business_listing.view

import androidx.navigation.NavDirections
import navigation.NavGraphDirections

class ListingRentalRulesDirections private constructor() {
    public companion object {
        public fun toRentalRules(salonId: Int): NavDirections =
                NavGraphDirections.toRentalRules(salonId)

        public fun actionFor(salonId: Int) = toRentalRules(salonId)
    }
}
