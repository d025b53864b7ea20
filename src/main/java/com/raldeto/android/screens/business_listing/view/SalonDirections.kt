package com.raldeto.android.screens.business_listing.view

import androidx.navigation.NavDirections
import app.navigation.NavGraphDirections

class SalonDirections {
    companion object {
        /**
         * salonId is passed unchanged to the graph-level toSalon action.
         */
        fun toSalon(
            salonId: Int,
        ): NavDirections = NavGraphDirections.toSalon(salonId)
    }
}
