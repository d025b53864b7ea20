/*
 * Holds the salonId and listingId arguments of the listing add-menu screen and rebuilds them from
 * the destination's Bundle. fromBundle reads salonId first, then listingId, and throws
 * IllegalArgumentException naming the first key that is missing. equals compares both ids, and
 * hashCode folds them together.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

class ListingAddMenuFragmentArgs(
    public val salonId: Int,
    public val listingId: Int
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListingAddMenuFragmentArgs) return false
        if (salonId != other.salonId) return false
        if (listingId != other.listingId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = salonId.hashCode()
        // Worked example: Int.hashCode returns the value itself, so salonId 3 and listingId 5 give
        // 31 * 3 + 5 = 98.
        result = 31 * result + listingId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListingAddMenuFragmentArgs(salonId=$salonId, listingId=$listingId)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ListingAddMenuFragmentArgs {
            bundle.classLoader = ListingAddMenuFragmentArgs::class.java.classLoader
            val __salonId : Int
            // Checking containsKey matters because getInt yields 0 for an absent key, which would
            // pass for a real id.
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
            return ListingAddMenuFragmentArgs(__salonId, __listingId)
        }
    }
}
