/*
 * Supplies the availability screen's navigation routes. listingAvailabilityAction forwards to the
 * graph-wide action. toListingCalendar builds a local NavDirections whose arguments Bundle carries
 * a ListingDetail under the listingInfo key, the key that ListingCalendarFragmentArgs reads back.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingDetail
import java.io.Serializable
import navigation.NavGraphDirections

class ListingAvailabilityFragmentDirections private constructor() {
  private data class ActionListingAvailabilityFragmentToListingCalendarFragment(
    val listingInfo: ListingDetail
  ) : NavDirections {
    // Resource id of the action to the listing calendar
    override val actionId: Int = R.id.action_listingAvailability_to_listingCalendar

    override val arguments: Bundle
      get() {
        // A new Bundle is built every time arguments is read.
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored with
        // putParcelable. A type implementing neither throws when arguments is read, not when the
        // directions object is created.
        if (Parcelable::class.java.isAssignableFrom(ListingDetail::class.java)) {
          result.putParcelable("listingInfo", this.listingInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingDetail::class.java)) {
          result.putSerializable("listingInfo", this.listingInfo as Serializable)
        } else {
          throw UnsupportedOperationException("${ListingDetail::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  companion object {
    public fun listingAvailabilityAction(listingId: Int, isFromMenu: Boolean = false):
        NavDirections {
      return NavGraphDirections.listingAvailabilityAction(listingId, isFromMenu)
    }

    public fun toListingCalendar(listingInfo: ListingDetail): NavDirections {
      return ActionListingAvailabilityFragmentToListingCalendarFragment(listingInfo)
    }
  }
}
