/*
 * Holds the required salonId argument of the listing rental rules screen and restores it from its
 * Bundle. fromBundle throws IllegalArgumentException when "salonId" is absent. equals, hashCode
 * and toString use salonId alone, so instances with the same id compare equal.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

class ListingRentalRulesFragmentArgs(
    public val salonId: Int
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListingRentalRulesFragmentArgs) return false
        if (salonId != other.salonId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = salonId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListingRentalRulesFragmentArgs(salonId=$salonId)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ListingRentalRulesFragmentArgs {
            bundle.classLoader = ListingRentalRulesFragmentArgs::
                    class.java.classLoader
            val __salonId : Int
            // getInt returns 0 for an absent key, so this presence check is what turns a missing
            // argument into an error instead of salon 0.
            if (bundle.containsKey("salonId")) {
                __salonId = bundle.getInt("salonId")
            } else {
                throw IllegalArgumentException("Required argument \"salonId\" is missing and does not have an android:defaultValue")
            }
            return ListingRentalRulesFragmentArgs(__salonId)
        }
    }
}
