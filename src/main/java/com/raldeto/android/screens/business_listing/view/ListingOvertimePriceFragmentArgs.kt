/*
 * Reads the overtime-price screen's single required listingId from a navigation Bundle and throws
 * IllegalArgumentException when the key is missing.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ListingOvertimePriceFragmentArgs(
  val listingId: Int
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ListingOvertimePriceFragmentArgs {
      bundle.classLoader = ListingOvertimePriceFragmentArgs::class.java.classLoader
      // The key check matters because getInt returns 0 for an absent key, which would otherwise
      // pass as an id.
      if (!bundle.containsKey("listingId")) {
        throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
      } else {
        val listingId: Int = bundle.getInt("listingId")
        return ListingOvertimePriceFragmentArgs(listingId)
      }
    }
  }
}
