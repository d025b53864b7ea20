/*
 * Rebuilds the add-info screen's single required argument, a SalonList, from a navigation Bundle,
 * and gives it value semantics. fromBundle is the only parser here. It accepts the salon only when
 * SalonList is Parcelable or Serializable. It throws IllegalArgumentException when the key is
 * missing or holds null. equals, hashCode and toString depend on salon alone.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.raldeto.android.screens.business_listing.model.SalonList
import java.io.Serializable

@Suppress("unused")
public data class BusinessAddInfoFragmentArgs(
  public val salon: SalonList
) : NavArgs {
  public override fun toString(): String {
    val sb = StringBuilder()
    sb.append("BusinessAddInfoFragmentArgs")
    sb.append("(")
    sb.append("salon=")
    sb.append(salon)
    sb.append(")")
    return sb.toString()
  }

  public override fun hashCode(): Int {
    var __result = 0
    // Starting from 0, the hash comes out as just salon.hashCode(), since 31 * 0 adds nothing.
    __result = 31 * __result + salon.hashCode()
    return __result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as BusinessAddInfoFragmentArgs

    if (salon != other.salon) return false

    return true
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BusinessAddInfoFragmentArgs {
      // The class loader is set before get so the bundle can find the SalonList class when it
      // unparcels the value.
      bundle.classLoader = BusinessAddInfoFragmentArgs::class.java.classLoader
      val __salon : SalonList?
      if (bundle.containsKey("salon")) {
        if (Parcelable::class.java.isAssignableFrom(SalonList::class.java) ||
            Serializable::class.java.isAssignableFrom(SalonList::class.java)) {
          __salon = bundle.get("salon") as SalonList?
        } else {
          throw UnsupportedOperationException(SalonList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, with its own
        // message.
        if (__salon == null) {
          throw IllegalArgumentException("Argument \"salon\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"salon\" is missing and does not have an android:defaultValue")
      }
      return BusinessAddInfoFragmentArgs(__salon)
    }
  }
}
