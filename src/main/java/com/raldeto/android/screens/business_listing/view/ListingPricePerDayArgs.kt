/*
 * Recovers the price-per-day screen's required ListingDetail from a navigation Bundle under the
 * listingDetails key. The key must be present, ListingDetail must be Parcelable or Serializable,
 * and the stored value must be non-null. Each failed check throws, so a returned object always
 * holds a value.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.raldeto.android.screens.business_listing.model.ListingDetail
import java.io.Serializable

data class ListingPricePerDayArgs(
  val listingDetails: ListingDetail
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ListingPricePerDayArgs {
      // The class loader is set before reading so that a Parcelable ListingDetail can be
      // unmarshalled into the app's own classes.
      bundle.classLoader = ListingPricePerDayArgs::class.java.classLoader
      if (!bundle.containsKey("listingDetails")) {
        throw IllegalArgumentException("Required argument \"listingDetails\" is missing and does not have an android:defaultValue")
      } else {
        val listingDetails: ListingDetail?
        if (!Parcelable::class.java.isAssignableFrom(ListingDetail::class.java) &&
            !Serializable::class.java.isAssignableFrom(ListingDetail::class.java)) {
          throw UnsupportedOperationException("${ListingDetail::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        } else {
          // The untyped get followed by a nullable cast reads the value whether it was stored as
          // Parcelable or as Serializable.
          listingDetails = bundle.get("listingDetails") as ListingDetail?
          if (listingDetails == null) {
            throw IllegalArgumentException("Argument \"listingDetails\" is marked as non-null but was passed a null value.")
          } else {
            return ListingPricePerDayArgs(listingDetails)
          }
        }
      }
    }
  }
}
