/*
 * Companion-only wrappers that return navigation directions from the main NavGraphDirections.
 * directionsForSalon and defaultDirections are plain aliases of getSalon and getDefaultSalon.
 */
package com.raldeto.android.screens.profile.fragments

import androidx.navigation.NavDirections
import navigation.NavGraphDirections as MainDirections

class ProfileServiceLocator {
    companion object {
        fun getSalon(salonId: Int): NavDirections {
            return MainDirections.getSalon(salonId)
        }

        fun getDefaultSalon(): NavDirections {
            return MainDirections.getDefaultSalon()
        }

        fun directionsForSalon(salonId: Int) = getSalon(salonId)

        fun defaultDirections() = getDefaultSalon()
    }
}
