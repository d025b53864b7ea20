/*
 * Exposes graph-wide navigation actions for the business listing screen by delegating to
 * NavGraphDirections; defaultAction and withBusinessId are alternate names for openDefault and
 * openSalon.
 */
package com.raldeto.android.screens.business_listing.view

import androidx.navigation.NavDirections
import navigation.NavGraphDirections

class BusinessListingDirections private constructor() {
    public companion object {
        public fun openSalon(salonId: Int): NavDirections = NavGraphDirections.openSalon(salonId)

        public fun openDefault(): NavDirections = NavGraphDirections.openDefault()

        public fun defaultAction() = openDefault()

        /**
         * businessId is passed through unchanged as the salon id.
         */
        public fun withBusinessId(businessId: Int) = openSalon(businessId)
    }
}
