/*
 * Recovers the calendar screen's required ListingDetail from a navigation Bundle under the
 * listingInfo key, the key that ListingAvailabilityFragmentDirections writes. fromBundle throws
 * IllegalArgumentException when the key is absent or maps to null. It throws
 * UnsupportedOperationException when ListingDetail is neither Parcelable nor Serializable, so a
 * returned object always holds a non-null value.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.raldeto.android.screens.business_listing.model.ListingDetail
import java.io.Serializable

data class ListingCalendarFragmentArgs(
  val listingInfo: ListingDetail
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ListingCalendarFragmentArgs {
      bundle.classLoader = ListingCalendarFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("listingInfo")) {
        throw IllegalArgumentException("Required argument \"listingInfo\" is missing and does not have an android:defaultValue")
      } else {
        val listingInfo: ListingDetail?
        if (!Parcelable::class.java.isAssignableFrom(ListingDetail::class.java) &&
            !Serializable::class.java.isAssignableFrom(ListingDetail::class.java)) {
          throw UnsupportedOperationException("${ListingDetail::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        } else {
          // The untyped get followed by a nullable cast reads a value stored in either Parcelable
          // or Serializable form.
          listingInfo = bundle.get("listingInfo") as ListingDetail?
          if (listingInfo == null) {
            throw IllegalArgumentException("Argument \"listingInfo\" is marked as non-null but was passed a null value.")
          } else {
            return ListingCalendarFragmentArgs(listingInfo)
          }
        }
      }
    }
  }
}
