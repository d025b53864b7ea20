/*
 * Holds a single businessId navigation argument that defaults to 0. Equality, hashing and toString
 * use only that id, and fromBundle rebuilds it from a Bundle.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class BusinessCreateFragmentArgs(
  val businessId: Int = 0
) : NavArgs {
  override fun toString(): String = "BusinessCreateFragmentArgs(businessId=${businessId})" 

  override fun hashCode(): Int = businessId.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BusinessCreateFragmentArgs) return false
    return businessId == other.businessId 
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BusinessCreateFragmentArgs {
      // The class loader is set before the bundle is read.
      bundle.setClassLoader(BusinessCreateFragmentArgs::class.java.classLoader)
      val __businessId : Int
      // A bundle without a "businessId" key yields 0, the same value as the constructor default.
      if (bundle.containsKey("businessId")) {
        __businessId = bundle.getInt("businessId")
      } else {
        __businessId = 0
      }
      return BusinessCreateFragmentArgs (__businessId)
    }
  }
}
