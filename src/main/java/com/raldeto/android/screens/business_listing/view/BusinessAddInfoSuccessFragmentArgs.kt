/*
 * Carries the single required salon argument into a destination and rebuilds it from the
 * destination's argument Bundle. fromBundle looks up the "salon" key, checks that SalonList can
 * travel in a Bundle, and rejects a missing key or a null value with IllegalArgumentException.
 * equals, hashCode and toString depend on salon alone.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.raldeto.android.screens.business_listing.model.SalonList
import java.io.Serializable

class BusinessAddInfoSuccessFragmentArgs(
    public val salon: SalonList
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessAddInfoSuccessFragmentArgs) return false
        if (salon != other.salon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = salon.hashCode()
        return result
    }

    override fun toString(): String {
        return "BusinessAddInfoSuccessFragmentArgs(salon=$salon)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BusinessAddInfoSuccessFragmentArgs {
            // Setting the class loader before reading lets the Bundle unparcel SalonList with this
            // app's classes.
            bundle.classLoader = BusinessAddInfoSuccessFragmentArgs::
                    class.java.classLoader
            val __salon : SalonList?
            if (bundle.containsKey("salon")) {
                // The check is on the static type, so it gives the same result on every call; the
                // cast to SalonList? throws ClassCastException if the key holds another type.
                if (Parcelable::class.java.isAssignableFrom(SalonList::class.java) ||
                        Serializable::class.java.isAssignableFrom(SalonList::class.java)) {
                    __salon = bundle.get("salon") as SalonList?
                } else {
                    throw UnsupportedOperationException(SalonList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null still fails, because salon is non-null.
                if (__salon == null) {
                    throw IllegalArgumentException("Argument \"salon\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"salon\" is missing and does not have an android:defaultValue")
            }
            return BusinessAddInfoSuccessFragmentArgs(__salon)
        }
    }
}
