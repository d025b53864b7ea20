/*
 * Builds the navigation actions that leave the add-menu screen, each as a NavDirections that pairs
 * an action id from R.id with the argument Bundle the target reads. Two private data classes hold
 * the arguments for local actions, and only the companion's factory functions create them. The
 * rental basics factory without the menu flag delegates to a graph-wide action in
 * NavGraphDirections instead. The action-prefixed functions at the end forward to the short-named
 * factories.
 */
package com.raldeto.android.screens.business_listing.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.SalonList
import java.io.Serializable
import navigation.NavGraphDirections

class BusinessAddMenuDirections private constructor() {
    private data class ActionBusinessAddMenuFragmentToBusinessAddInfoFragment(
        public val salon: SalonList
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_businessAddMenuFragment_to_businessAddInfoFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a SalonList that implements both is
                // stored with putParcelable under the same "salon" key that
                // BusinessAddInfoSuccessFragmentArgs.fromBundle reads.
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

    /**
     * The destination reads these values by the exact key strings written below, so a key renamed
     * here must change there too.
     */
    private data class ActionBusinessAddMenuFragmentToListingAddRentalBasicsFragment(
        public val salonId: Int,
        public val listingId: Int,
        public val isFromMenu: Boolean
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_businessAddMenuFragment_to_listingAddRentalBasicsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("salonId", this.salonId)
                result.putInt("listingId", this.listingId)
                // isFromMenu is always written, even when it is false.
                result.putBoolean("isFromMenu", this.isFromMenu)
                return result
            }
    }

    public companion object {
        public fun toBusinessAddInfo(salon: SalonList): NavDirections =
                ActionBusinessAddMenuFragmentToBusinessAddInfoFragment(salon)

        /**
         * isFromMenu defaults to false, so callers that omit it, such as
         * actionBusinessAddMenuFragmentToBusinessRentalBasicsFragment, send false.
         */
        public fun toRentalBasicsWithMenu(
            salonId: Int,
            listingId: Int,
            isFromMenu: Boolean = false
        ): NavDirections =
                ActionBusinessAddMenuFragmentToListingAddRentalBasicsFragment(salonId,
                listingId, isFromMenu)

        /**
         * Unlike toRentalBasicsWithMenu, this uses the graph-wide action from NavGraphDirections
         * and passes no isFromMenu flag.
         */
        public fun toRentalBasics(salonId: Int, listingId: Int): NavDirections =
                NavGraphDirections.toRentalBasics(salonId, listingId)

        /** An approved listing opens its menu. */
        public fun actionBusinessAddMenuFragmentToPricesFragment(salonId: Int, listingId: Int) =
                toRentalBasics(salonId, listingId)

        /**
         * Relies on the default, so the resulting bundle carries isFromMenu = false.
         */
        public fun actionBusinessAddMenuFragmentToBusinessRentalBasicsFragment(salonId: Int, listingId: Int) =
                toRentalBasicsWithMenu(salonId, listingId)

        public fun actionBusinessAddMenuFragmentToBusinessAddInfoFragment(salon: SalonList) =
                toBusinessAddInfo(salon)
    }
}
