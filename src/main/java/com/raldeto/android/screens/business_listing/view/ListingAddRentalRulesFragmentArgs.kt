/*
 * Holds the salonId argument of the add rental rules screen and restores it from the destination's
 * Bundle. fromBundle throws IllegalArgumentException when "salonId" is absent. equals, hashCode
 * and toString depend on salonId alone, so two instances with the same id are equal.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

class ListingAddRentalRulesFragmentArgs(
    public val salonId: Int
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListingAddRentalRulesFragmentArgs) return false
        if (salonId != other.salonId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = salonId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListingAddRentalRulesFragmentArgs(salonId=$salonId)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ListingAddRentalRulesFragmentArgs {
            bundle.classLoader = ListingAddRentalRulesFragmentArgs::
                    class.java.classLoader
            val __salonId : Int
            // The presence check comes first because getInt would otherwise return 0 for a missing
            // key.
            if (bundle.containsKey("salonId")) {
                __salonId = bundle.getInt("salonId")
            } else {
                throw IllegalArgumentException("Required argument \"salonId\" is missing and does not have an android:defaultValue")
            }
            return ListingAddRentalRulesFragmentArgs(__salonId)
        }
    }
}
