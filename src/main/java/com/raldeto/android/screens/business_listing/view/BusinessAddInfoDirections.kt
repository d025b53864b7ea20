/*
 * Builds the navigation actions that leave the business add-info screen, each as a NavDirections
 * that pairs an action id with a Bundle of its arguments. Both action classes are private, so
 * callers can get them only through the companion factories. actionSubmitted and actionDraft
 * simply forward to those factories, so either name gives equal objects for equal inputs. Because
 * the action classes are data classes, two directions with the same salon or salonId compare
 * equal.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.SalonList
import java.io.Serializable

public class BusinessAddInfoDirections private constructor() {
  private data class ActionBusinessAddInfoFragmentToBusinessAddInfoSuccessFragment(
    public val salon: SalonList
  ) : NavDirections {
    public override val actionId: Int = R.id.action_businessAddInfoFragment_to_businessAddInfoSuccessFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        // The salon is stored under the key "salon", as Parcelable when SalonList implements it
        // and otherwise as Serializable; BusinessAddInfoFragmentArgs.fromBundle reads the same
        // key. If SalonList is neither, every read of arguments throws instead of returning a
        // bundle without the salon.
        if (Parcelable::class.java.isAssignableFrom(SalonList::class.java)) {
          __result.putParcelable("salon", this.salon as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SalonList::class.java)) {
          __result.putSerializable("salon", this.salon as Serializable)
        } else {
          throw UnsupportedOperationException(SalonList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  private data class ActionBusinessAddInfoFragmentToBusinessAddMenuFragment(
    public val salonId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_businessAddInfoFragment_to_businessAddMenuFragment

    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        // The id goes under the key "salonId", so the receiving side must read that exact key.
        __result.putInt("salonId", this.salonId)
        return __result
      }
  }

  public companion object {
    @JvmStatic
    public fun actionToBusinessAddInfoSuccess(salon: SalonList): NavDirections =
        ActionBusinessAddInfoFragmentToBusinessAddInfoSuccessFragment(salon)

    @JvmStatic
    public fun actionToBusinessAddMenu(salonId: Int): NavDirections =
        ActionBusinessAddInfoFragmentToBusinessAddMenuFragment(salonId)

    public fun actionSubmitted(salon: SalonList) = actionToBusinessAddInfoSuccess(salon)

    public fun actionDraft(salonId: Int) = actionToBusinessAddMenu(salonId)
  }
}
