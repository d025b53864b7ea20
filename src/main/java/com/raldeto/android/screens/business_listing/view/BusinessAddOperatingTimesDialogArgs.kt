/*
 * Rebuilds the operating-times dialog's one required argument, an OperationalTiming, from a
 * navigation Bundle. fromBundle checks three things in order: the key is present, the type can be
 * stored in a Bundle, and the stored value is non-null. It throws on the first check that fails,
 * so a returned object always carries a non-null timing.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.raldeto.android.screens.business_listing.model.OperationalTiming
import java.io.Serializable

data class BusinessAddOperatingTimesDialogArgs(
  val selectedSalonTiming: OperationalTiming
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BusinessAddOperatingTimesDialogArgs {
      // The class loader is set before any read so that a Parcelable value can be unmarshalled
      // into the app's own classes.
      bundle.classLoader = BusinessAddOperatingTimesDialogArgs::class.java.classLoader
      if (!bundle.containsKey("selectedSalonTiming")) {
        throw IllegalArgumentException("Required argument \"selectedSalonTiming\" is missing and does not have an android:defaultValue")
      } else {
        val selectedSalonTiming: OperationalTiming?
        if (!Parcelable::class.java.isAssignableFrom(OperationalTiming::class.java) &&
            !Serializable::class.java.isAssignableFrom(OperationalTiming::class.java)) {
          throw UnsupportedOperationException("${OperationalTiming::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        } else {
          selectedSalonTiming = bundle.get("selectedSalonTiming") as OperationalTiming?
          if (selectedSalonTiming == null) {
            throw IllegalArgumentException("Argument \"selectedSalonTiming\" is marked as non-null but was passed a null value.")
          } else {
            return BusinessAddOperatingTimesDialogArgs(selectedSalonTiming)
          }
        }
      }
    }
  }
}
