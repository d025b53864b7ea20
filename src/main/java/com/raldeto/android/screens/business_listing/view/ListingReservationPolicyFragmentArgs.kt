/*
 * Holds the single required listingId argument of the reservation-policy screen. fromBundle reads
 * it from a navigation Bundle and throws IllegalArgumentException when the key is absent, since it
 * has no default.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ListingReservationPolicyFragmentArgs(
	val listingId: Int
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ListingReservationPolicyFragmentArgs {
			bundle.classLoader = ListingReservationPolicyFragmentArgs::class.java.classLoader
			val __listingId : Int
			if (bundle.containsKey("listingId")) {
				__listingId = bundle.getInt("listingId")
			} else {
				throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
			}
			return ListingReservationPolicyFragmentArgs(__listingId)
		}
	}
}
