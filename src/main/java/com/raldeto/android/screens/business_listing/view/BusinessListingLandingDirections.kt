/*
 * Builds the two navigation actions that leave the business listing landing screen. One carries a
 * whole SalonList under "salon" toward the add-info screen; the other carries only a salonId
 * toward the add-menu screen. Each private data class supplies its action id and fills a fresh
 * Bundle on every read of arguments, and only the companion factories build them. toSalonList and
 * toListingDetail are alternate names for those two factories.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.SalonList
import java.io.Serializable

class BusinessListingLandingDirections private constructor() {
    private data class ActionBusinessListingLandingFragmentToBusinessAddInfoFragment(
        public val salon: SalonList
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_businessListingLandingFragment_to_businessAddInfoFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is preferred over Serializable. If SalonList implemented neither,
                // reading arguments would throw UnsupportedOperationException at navigation time,
                // not when the directions are created.
                if (Parcelable::class.java.isAssignableFrom(SalonList::class.java)) {
                    result.putParcelable("salon", this.salon as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SalonList::class.java)) {
                    result.putSerializable("salon", this.salon as Serializable)
                } else {
                    throw UnsupportedOperationException(SalonList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionBusinessListingLandingFragmentToBusinessAddMenuFragment(
        public val salonId: Int
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_businessListingLandingFragment_to_businessAddMenuFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // BusinessAddMenuFragmentArgs.fromBundle reads this key and throws if it is
                // missing.
                result.putInt("salonId", this.salonId)
                return result
            }
    }

    public companion object {
        public fun toBusinessAddInfo(salon: SalonList): NavDirections =
                ActionBusinessListingLandingFragmentToBusinessAddInfoFragment(salon)

        public fun toBusinessAddMenu(salonId: Int): NavDirections =
                ActionBusinessListingLandingFragmentToBusinessAddMenuFragment(salonId)

        public fun toSalonList(salon: SalonList) = toBusinessAddInfo(salon)

        /**
         * id is passed on as the salonId, so toListingDetail(7) builds the same action as
         * toBusinessAddMenu(7).
         */
        public fun toListingDetail(id: Int) = toBusinessAddMenu(id)
    }
}
