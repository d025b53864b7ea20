/*
 * Rebuilds the go-live success screen's arguments from a navigation Bundle, requiring both salonId
 * and listingId as ints and throwing IllegalArgumentException when either key is absent.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ListingGoLiveSuccessFragmentArgs(
    val salonId: Int,
    val listingId: Int
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ListingGoLiveSuccessFragmentArgs {
            // Sets the class loader before reading so that any values the bundle has to unmarshal
            // can be resolved.
            bundle.classLoader = ListingGoLiveSuccessFragmentArgs::class.java.classLoader
            val __salonId: Int
            // containsKey separates a missing key from a stored 0, since getInt returns 0 for
            // both.
            if (bundle.containsKey("salonId")) {
                __salonId = bundle.getInt("salonId")
            } else {
                throw IllegalArgumentException("Required argument \"salonId\" is missing and does not have an android:defaultValue")
            }
            val __listingId: Int
            if (bundle.containsKey("listingId")) {
                __listingId = bundle.getInt("listingId")
            } else {
                throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
            }
            return ListingGoLiveSuccessFragmentArgs(
                salonId = __salonId,
                listingId = __listingId
            )
        }
    }
}
