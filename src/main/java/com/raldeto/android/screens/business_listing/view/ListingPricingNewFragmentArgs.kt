/*
 * Holds the pricing screen's arguments: a required listingId and an optional isFromMenu flag.
 * fromBundle reads each key separately. It throws IllegalArgumentException when listingId is
 * missing and uses false when isFromMenu is absent. equals and hashCode compare and mix both
 * fields in the same order, so swapping the order would change hash values.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("unused")
public data class ListingPricingNewFragmentArgs(
  public val listingId: Int,
  public val isFromMenu: Boolean
) : NavArgs {
  public override fun toString(): String {
    val sb = StringBuilder()
    sb.append("ListingPricingNewFragmentArgs")
    sb.append("(")
    sb.append("listingId=")
    sb.append(listingId)
    sb.append(", ")
    sb.append("isFromMenu=")
    sb.append(isFromMenu)
    sb.append(")")
    return sb.toString()
  }

  public override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + listingId
    // Example: listingId 5 with isFromMenu true gives 31 * (31 * 0 + 5) + 1231 = 155 + 1231 =
    // 1386, since true hashes to 1231.
    __result = 31 * __result + isFromMenu.hashCode()
    return __result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ListingPricingNewFragmentArgs

    if (listingId != other.listingId) return false
    if (isFromMenu != other.isFromMenu) return false

    return true
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ListingPricingNewFragmentArgs {
      bundle.classLoader = ListingPricingNewFragmentArgs::class.java.classLoader
      val __listingId : Int
      if (bundle.containsKey("listingId")) {
        __listingId = bundle.getInt("listingId")
      } else {
        // A missing listingId is an error because the Int has no default to fall back on.
        throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
      }
      val __isFromMenu : Boolean
      if (bundle.containsKey("isFromMenu")) {
        __isFromMenu = bundle.getBoolean("isFromMenu")
      } else {
        // An absent flag is read as false.
        __isFromMenu = false
      }
      return ListingPricingNewFragmentArgs(__listingId, __isFromMenu)
    }
  }
}
