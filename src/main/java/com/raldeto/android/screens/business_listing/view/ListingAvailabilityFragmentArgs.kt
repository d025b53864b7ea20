/*
 * Reads the availability screen's arguments from a navigation Bundle. listingId is required, and a
 * missing key throws IllegalArgumentException; isFromMenu is optional.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ListingAvailabilityFragmentArgs(
  val listingId: Int,
  val isFromMenu: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ListingAvailabilityFragmentArgs {
      bundle.classLoader = ListingAvailabilityFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("listingId")) {
        throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
      } else {
        val listingId: Int = bundle.getInt("listingId")
        val isFromMenu: Boolean
        // An absent isFromMenu key yields false, so a Bundle holding only listingId = 3 gives (3,
        // false).
        if (bundle.containsKey("isFromMenu")) {
          isFromMenu = bundle.getBoolean("isFromMenu")
        } else {
          isFromMenu = false
        }

        return ListingAvailabilityFragmentArgs(listingId, isFromMenu)
      }
    }
  }
}
