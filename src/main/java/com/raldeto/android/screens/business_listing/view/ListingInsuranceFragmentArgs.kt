/*
 * Holds the required listingId argument of the listing insurance screen and rebuilds it from the
 * destination's Bundle. fromBundle throws IllegalArgumentException when "listingId" is absent.
 * Equality and hashing depend on listingId alone.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

class ListingInsuranceFragmentArgs(
    public val listingId: Int
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListingInsuranceFragmentArgs) return false
        if (listingId != other.listingId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listingId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListingInsuranceFragmentArgs(listingId=$listingId)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ListingInsuranceFragmentArgs {
            bundle.classLoader = ListingInsuranceFragmentArgs::class.java.classLoader
            val __listingId : Int
            // containsKey guards against getInt silently returning 0 for a missing key, which
            // would look like a listing id.
            if (bundle.containsKey("listingId")) {
                __listingId = bundle.getInt("listingId")
            } else {
                throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
            }
            return ListingInsuranceFragmentArgs(__listingId)
        }
    }
}
