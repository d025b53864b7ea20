/*
 * Holds the manage screen's optional businessId argument and reads it from a navigation Bundle. A
 * missing key is not an error here. Both the constructor default and fromBundle fall back to 0, so
 * callers cannot tell an absent id from an explicit 0.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("unused")
public data class BusinessHandleManageFragmentArgs(
  public val businessId: Int = 0
) : NavArgs {
  public override fun toString(): String {
    val sb = StringBuilder()
    sb.append("BusinessHandleManageFragmentArgs")
    sb.append("(")
    sb.append("businessId=")
    sb.append(businessId)
    sb.append(")")
    return sb.toString()
  }

  public override fun hashCode(): Int {
    var __result = 0
    // With one Int field the hash equals businessId, for example 7 gives 31 * 0 + 7 = 7.
    __result = 31 * __result + businessId
    return __result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as BusinessHandleManageFragmentArgs

    if (businessId != other.businessId) return false

    return true
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BusinessHandleManageFragmentArgs {
      bundle.classLoader = BusinessHandleManageFragmentArgs::class.java.classLoader
      val __businessId : Int
      if (bundle.containsKey("businessId")) {
        __businessId = bundle.getInt("businessId")
      } else {
        // An absent key yields 0, matching the constructor default.
        __businessId = 0
      }
      return BusinessHandleManageFragmentArgs(__businessId)
    }
  }
}
