/*
 * Carries the arguments of the add-rental-basics screen and rebuilds them from a navigation
 * Bundle, reading each key in turn in fromBundle.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ListingAddRentalBasicsFragmentArgs(
	val salonId: Int,
	val listingId: Int,
	val isFromMenu: Boolean
) : NavArgs {
	/** Opened from the listing menu to edit, not to create. */
	val isEditMode get() = isFromMenu

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ListingAddRentalBasicsFragmentArgs {
			bundle.classLoader = ListingAddRentalBasicsFragmentArgs::class.java.classLoader
			val __salonId : Int
			// Both ids are required, so a missing key throws IllegalArgumentException instead of
			// defaulting to 0.
			if (bundle.containsKey("salonId")) {
				__salonId = bundle.getInt("salonId")
			} else {
				throw IllegalArgumentException("Required argument \"salonId\" is missing and does not have an android:defaultValue")
			}
			val __listingId : Int
			if (bundle.containsKey("listingId")) {
				__listingId = bundle.getInt("listingId")
			} else {
				throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
			}
			val __isFromMenu : Boolean
			// isFromMenu is optional and falls back to false, so isEditMode stays false unless the
			// caller set the flag.
			if (bundle.containsKey("isFromMenu")) {
				__isFromMenu = bundle.getBoolean("isFromMenu")
			} else {
				__isFromMenu = false
			}
			return ListingAddRentalBasicsFragmentArgs(__salonId, __listingId, __isFromMenu)
		}
	}
}
