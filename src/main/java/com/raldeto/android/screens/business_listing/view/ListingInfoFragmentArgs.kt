/*
 * Holds the listingId and isFromMenu arguments of the listing info screen and rebuilds them from
 * its Bundle. listingId is required, and fromBundle throws IllegalArgumentException without it.
 * isFromMenu is optional and falls back to false. equals and hashCode use both fields.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

class ListingInfoFragmentArgs(
    public val listingId: Int,
    public val isFromMenu: Boolean
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListingInfoFragmentArgs) return false
        if (listingId != other.listingId) return false
        if (isFromMenu != other.isFromMenu) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listingId.hashCode()
        // Boolean.hashCode is 1231 for true and 1237 for false, so listingId 2 opened from the
        // menu hashes to 31 * 2 + 1231 = 1293.
        result = 31 * result + isFromMenu.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListingInfoFragmentArgs(listingId=$listingId, isFromMenu=$isFromMenu)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ListingInfoFragmentArgs {
            bundle.classLoader = ListingInfoFragmentArgs::class.java.classLoader
            val __listingId : Int
            if (bundle.containsKey("listingId")) {
                __listingId = bundle.getInt("listingId")
            } else {
                throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
            }
            val __isFromMenu : Boolean
            if (bundle.containsKey("isFromMenu")) {
                __isFromMenu = bundle.getBoolean("isFromMenu")
            } else {
                // A missing flag is read as false, which matches the default in
                // ListingInfoDirections.toListingInfo.
                __isFromMenu = false
            }
            return ListingInfoFragmentArgs(__listingId, __isFromMenu)
        }
    }
}
