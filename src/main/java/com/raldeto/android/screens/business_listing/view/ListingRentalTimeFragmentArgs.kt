/*
 * Holds the rental-time screen's one required argument, listingId, and parses it from a navigation
 * Bundle. fromBundle throws IllegalArgumentException when the key is absent, so every instance
 * built through it carries a value read from the bundle. equals, hashCode and toString use
 * listingId alone.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("unused")
public data class ListingRentalTimeFragmentArgs(
  public val listingId: Int
) : NavArgs {
  public override fun toString(): String {
    val sb = StringBuilder()
    sb.append("ListingRentalTimeFragmentArgs")
    sb.append("(")
    sb.append("listingId=")
    sb.append(listingId)
    sb.append(")")
    return sb.toString()
  }

  public override fun hashCode(): Int {
    var __result = 0
    // With one Int field the hash is the id itself, for example 42 gives 42.
    __result = 31 * __result + listingId
    return __result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ListingRentalTimeFragmentArgs

    if (listingId != other.listingId) return false

    return true
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ListingRentalTimeFragmentArgs {
      bundle.classLoader = ListingRentalTimeFragmentArgs::class.java.classLoader
      val __listingId : Int
      if (bundle.containsKey("listingId")) {
        // getInt would quietly return 0 for a missing key, so the containsKey check above is what
        // makes absence an error.
        __listingId = bundle.getInt("listingId")
      } else {
        throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
      }
      return ListingRentalTimeFragmentArgs(__listingId)
    }
  }
}
