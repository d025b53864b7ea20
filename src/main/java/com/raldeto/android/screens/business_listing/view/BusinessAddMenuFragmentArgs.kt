/*
 * Holds the salonId argument of the add-menu screen and rebuilds it from the destination's Bundle.
 * fromBundle requires the "salonId" key and throws IllegalArgumentException when it is absent.
 * Equality, hashing and toString use salonId only.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

class BusinessAddMenuFragmentArgs(
    public val salonId: Int
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessAddMenuFragmentArgs) return false
        if (salonId != other.salonId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = salonId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BusinessAddMenuFragmentArgs(salonId=$salonId)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BusinessAddMenuFragmentArgs {
            bundle.classLoader = BusinessAddMenuFragmentArgs::
                    class.java.classLoader
            val __salonId : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // hide an absent argument behind a plausible id.
            if (bundle.containsKey("salonId")) {
                __salonId = bundle.getInt("salonId")
            } else {
                throw IllegalArgumentException("Required argument \"salonId\" is missing and does not have an android:defaultValue")
            }
            return BusinessAddMenuFragmentArgs(__salonId)
        }
    }
}
