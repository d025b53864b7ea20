/*
 * Builds the NavDirections objects that screens hand to navigation to reach each global action:
 * each factory pairs an action id from R with the arguments that destination needs. Actions
 * without arguments use ActionOnlyNavDirections, whose arguments are empty. The others use private
 * data classes whose arguments getter packs their fields into a Bundle under fixed keys. Below the
 * core factories, many alias names forward to them, so callers using different names reach the
 * same action with the same arguments. Every factory call builds a new object, so no state is
 * shared between calls and the order of calls does not matter.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldeto.android.R
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.reservation.model.RentalDetails
import java.io.Serializable

/**
 * Holds no instance state; all entry points live in the companion, so callers write
 * NavGraphDirections.listingInfo(...) without creating an instance.
 */
class NavGraphDirections {
    /**
     * The companion is named Factory, so NavGraphDirections.Factory.x() and NavGraphDirections.x()
     * reach the same function.
     */
    companion object Factory {
        /**
         * Carries only the action id; the destination gets an empty arguments Bundle.
         */
        fun plusBottomNav(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobal_PlusBottomNav)

        /**
         * The salon id reaches the destination as an Int under the key "salonId".
         */
        fun businessAddMenu(salonId: Int): NavDirections =
            ActionGlobalBusinessAddMenuFragment(salonId = salonId)

        fun exitBottomSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.actionGlobal_fragment_exit_bottom_sheet)

        fun exitSlideDown(): NavDirections =
            ActionOnlyNavDirections(R.id.actionGlobal_fragment_exit_slide_down)

        fun exitSlideUp(): NavDirections =
            ActionOnlyNavDirections(R.id.actionGlobal_fragment_exit_slide_up)

        fun swipeDownModal(): NavDirections =
            ActionOnlyNavDirections(R.id.actionGlobal_fragment_swipe_down_modal)

        fun swipeUpModal(): NavDirections =
            ActionOnlyNavDirections(R.id.actionGlobal_fragment_swipe_up_modal)

        /**
         * With no argument, reservationId is 0, so leaveReview() sends a Bundle holding
         * reservationId = 0L rather than leaving the key out.
         */
        fun leaveReview(reservationId: Long = 0): NavDirections =
            ActionGlobalLeaveReviewFragment(reservationId = reservationId)

        fun addAmenities(listingId: Int, isFromMenu: Boolean): NavDirections =
            ActionGlobalListingAddAmenitiesFragment(listingId = listingId, isFromMenu = isFromMenu)

        fun listingAddMenu(salonId: Int, listingId: Int): NavDirections =
            ActionGlobalListingAddMenuFragment(salonId = salonId, listingId = listingId)

        fun listingAddPhotos(listingId: Int, isFromMenu: Boolean): NavDirections =
            ActionGlobalListingAddPhotosFragment(listingId = listingId, isFromMenu = isFromMenu)

        fun listingAddRentalRules(salonId: Int): NavDirections =
            ActionGlobalListingAddRentalRulesFragment(salonId = salonId)

        fun listingAvailability(listingId: Int, isFromMenu: Boolean): NavDirections =
            ActionGlobalListingAvailabilityFragment(listingId = listingId, isFromMenu = isFromMenu)

        fun listingDiscount(listingId: Int): NavDirections =
            ActionGlobalListingDiscountFragment(listingId = listingId)

        fun goLiveSuccess(salonId: Int, listingId: Int): NavDirections =
            ActionGlobalListingGoLiveSuccessFragment(salonId = salonId, listingId = listingId)

        fun listingInfo(listingId: Int, isFromMenu: Boolean): NavDirections =
            ActionGlobalListingInfoFragment(listingId = listingId, isFromMenu = isFromMenu)

        fun overtimePrice(listingId: Int): NavDirections =
            ActionGlobalListingOvertimePriceFragment(listingId = listingId)

        /**
         * The whole ListingDetail object is passed, not an id; it is packed into the Bundle only
         * when arguments is read, and that read may throw (see ActionGlobalListingPricePerDay).
         */
        fun pricePerDay(listingDetails: ListingDetail): NavDirections =
            ActionGlobalListingPricePerDay(listingDetails = listingDetails)

        fun pricingNew(listingId: Int, isFromMenu: Boolean): NavDirections =
            ActionGlobalListingPricingNewFragment(listingId = listingId, isFromMenu = isFromMenu)

        fun rentalRules(salonId: Int): NavDirections =
            ActionGlobalListingRentalRulesFragment(salonId = salonId)

        fun rentalTime(listingId: Int): NavDirections =
            ActionGlobalListingRentalTimeFragment(listingId = listingId)

        fun reservationPolicy(listingId: Int): NavDirections =
            ActionGlobalListingReservationPolicyFragment(listingId = listingId)

        fun signinGraph(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobal_signinGraph)

        fun signupGraph(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobal_signupGraph)

        /**
         * The named argument RentalDetails is the data class's property, which shares its spelling
         * with the type.
         */
        fun rentalDetails(rentalDetails: RentalDetails): NavDirections =
            ActionGlobalRentalDetailsFragment(RentalDetails = rentalDetails)

        /**
         * The same 0 default as leaveReview applies, so a call without an id still writes
         * reservationId into the Bundle.
         */
        fun reservationDetails(reservationId: Long = 0): NavDirections =
            ActionGlobalReservationDetailsFragment(reservationId = reservationId)

        fun verifyUserInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.actionGlobal_verifyUserInfoFragment)

        // The names the screens' direction classes call. A new listing is made in the order
        // rental basics, info, amenities, photos, availability, pricing; each step's "next" name
        // leads to the step after it.
        fun listingAction(listingId: Int, isFromMenu: Boolean) = listingInfo(listingId, isFromMenu)
        /**
         * Trace: toListingInfo(7, false) gives the amenities action with listingId 7 and
         * isFromMenu false; each alias keeps both values unchanged.
         */
        fun toListingInfo(listingId: Int, isFromMenu: Boolean) = addAmenities(listingId, isFromMenu)
        fun toAddAmenities(listingId: Int, isFromMenu: Boolean) = listingAddPhotos(listingId, isFromMenu)
        fun toListingAvailability(listingId: Int, isFromMenu: Boolean) = listingAvailability(listingId, isFromMenu)
        /**
         * From availability, the next step is the new pricing screen, the same directions that
         * toListingPricing returns.
         */
        fun listingAvailabilityAction(listingId: Int, isFromMenu: Boolean) = pricingNew(listingId, isFromMenu)

        // The listing menu's items.
        fun toListingPricing(listingId: Int, isFromMenu: Boolean) = pricingNew(listingId, isFromMenu)
        fun toListingPhotos(listingId: Int, isFromMenu: Boolean) = listingAddPhotos(listingId, isFromMenu)
        /**
         * The caller cannot choose here: isFromMenu is always true.
         */
        fun toListingDescription(listingId: Int) = listingInfo(listingId, true)
        fun toListingRules(listingId: Int, isFromMenu: Boolean) = reservationPolicy(listingId)
        fun toListingHours(listingId: Int) = rentalTime(listingId)
        fun toSalonSettings(salonId: Int) = rentalRules(salonId)
        /**
         * Builds the data class directly, without a core factory; the id goes into the Bundle
         * under "listingId".
         */
        fun toListingInsurance(listingId: Int): NavDirections = ActionGlobalListingInsuranceFragment(listingId)

        /** No screen in the app lists a listing's reviews to its host: no graph holds this action. */
        fun toListingReviews(listingId: Int): NavDirections = ActionOnlyNavDirections(R.id.action_global_listingReviews)

        /** The photo picker; its arguments Bundle is kept, so a caller may add to it. */
        fun toListingMain(): NavDirections = object : NavDirections {
            // An anonymous NavDirections; unlike the data classes below, it has no equals based on
            // its fields.
            override val actionId = R.id.action_global_photoPickerFragment
            // Created once per object, so every read of arguments on the same directions returns
            // this same Bundle.
            override val arguments = Bundle()
        }

        /**
         * These names forward to the add-rental-rules and add-menu factories; toRentalBasics and
         * actionToListing build equal objects for the same ids, since both lead to a data class.
         */
        fun toRentalRules(salonId: Int) = listingAddRentalRules(salonId)
        fun toRentalBasics(salonId: Int, listingId: Int) = listingAddMenu(salonId, listingId)
        fun actionToListing(salonId: Int, listingId: Int) = listingAddMenu(salonId, listingId)
        fun actionToListingDetails(listingDetails: ListingDetail) = pricePerDay(listingDetails)
        /**
         * Three names lead to the same business add-menu action; for equal salonIds they return
         * equal data-class objects.
         */
        fun openSalon(salonId: Int) = businessAddMenu(salonId)
        fun toSalon(salonId: Int) = businessAddMenu(salonId)
        fun getSalon(salonId: Int) = businessAddMenu(salonId)

        /** The host's salons (the listings tab). */
        fun openDefault(): NavDirections = ActionOnlyNavDirections(R.id.menu_listing)
        /**
         * An alias for openDefault; it carries only the menu_listing id, with an empty Bundle.
         */
        fun getDefaultSalon() = openDefault()

        /**
         * Two names reach reservation details; the id is passed through unchanged as a Long.
         */
        fun reservationIdDirections(reservationId: Long) = reservationDetails(reservationId)
        fun rentalAction(reservationId: Long) = reservationDetails(reservationId)
        /**
         * Two more names reach leave review; unlike leaveReview, they need an explicit id.
         */
        fun idDirections(reservationId: Long) = leaveReview(reservationId)
        fun returnAction(reservationId: Long) = leaveReview(reservationId)
        /**
         * Forwards the object as is; the Parcelable or Serializable check runs later, when
         * arguments is read.
         */
        fun detailsDirections(details: RentalDetails) = rentalDetails(details)

        // The "more" menu's items, both still under construction.
        fun actionConfig(): NavDirections = ActionOnlyNavDirections(R.id.action_global_config)
        fun actionShearPro(): NavDirections = ActionOnlyNavDirections(R.id.action_global_shearPro)
    }

    /**
     * As a data class, two directions with the same listingId are equal and hash alike.
     */
    private data class ActionGlobalListingInsuranceFragment(val listingId: Int) : NavDirections {
        override val actionId = R.id.action_global_listingInsuranceFragment

        /**
         * A getter, not a stored value: each read builds a fresh Bundle, so changing a returned
         * Bundle does not affect later reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // A destination reads the value by this exact key, so renaming the key here alone
                // would leave that argument unset.
                putInt("listingId", listingId)
            }
    }

    private data class ActionGlobalBusinessAddMenuFragment(val salonId: Int) : NavDirections {
        override val actionId = R.id.action_global_businessAddMenuFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("salonId", salonId)
            }
    }

    /**
     * The Long field matches the putLong below; the destination has to read it as a Long under
     * "reservationId".
     */
    private data class ActionGlobalLeaveReviewFragment(
        val reservationId: Long = 0,
    ) : NavDirections {
        override val actionId = R.id.action_global_leaveReviewFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("reservationId", reservationId)
            }
    }

    /**
     * Carries two values, so the Bundle holds an Int and a Boolean; the same shape is used by the
     * photos, availability, info and pricing classes.
     */
    private data class ActionGlobalListingAddAmenitiesFragment(val listingId: Int, val isFromMenu: Boolean) :
        NavDirections {
        override val actionId = R.id.action_global_listingAddAmenitiesFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("listingId", listingId)
                putBoolean("isFromMenu", isFromMenu)
            }
    }

    /**
     * Both ids are Ints written under separate keys; swapping salonId and listingId at a call site
     * would compile but send each value under the other's key.
     */
    private data class ActionGlobalListingAddMenuFragment(val salonId: Int, val listingId: Int) : NavDirections {
        override val actionId = R.id.action_global_listingAddMenuFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("salonId", salonId)
                putInt("listingId", listingId)
            }
    }

    private data class ActionGlobalListingAddPhotosFragment(val listingId: Int, val isFromMenu: Boolean) :
        NavDirections {
        override val actionId = R.id.action_global_listingAddPhotosFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("listingId", listingId)
                putBoolean("isFromMenu", isFromMenu)
            }
    }

    private data class ActionGlobalListingAddRentalRulesFragment(val salonId: Int) : NavDirections {
        override val actionId = R.id.action_global_listingAddRentalRulesFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("salonId", salonId)
            }
    }

    private data class ActionGlobalListingAvailabilityFragment(val listingId: Int, val isFromMenu: Boolean) :
        NavDirections {
        override val actionId = R.id.action_global_listingAvailabilityFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("listingId", listingId)
                putBoolean("isFromMenu", isFromMenu)
            }
    }

    private data class ActionGlobalListingDiscountFragment(val listingId: Int) : NavDirections {
        override val actionId = R.id.action_global_listingDiscountFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("listingId", listingId)
            }
    }

    /**
     * Reached after a listing goes live, with the same salonId and listingId pair as the add-menu
     * action.
     */
    private data class ActionGlobalListingGoLiveSuccessFragment(val salonId: Int, val listingId: Int) :
        NavDirections {
        override val actionId = R.id.action_global_listingGoLiveSuccessFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("salonId", salonId)
                putInt("listingId", listingId)
            }
    }

    private data class ActionGlobalListingInfoFragment(val listingId: Int, val isFromMenu: Boolean) :
        NavDirections {
        override val actionId = R.id.action_global_listingInfoFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("listingId", listingId)
                putBoolean("isFromMenu", isFromMenu)
            }
    }

    private data class ActionGlobalListingOvertimePriceFragment(val listingId: Int) : NavDirections {
        override val actionId = R.id.action_global_listingOvertimePriceFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("listingId", listingId)
            }
    }

    /**
     * Holds a reference to the ListingDetail; no Bundle exists until arguments is read.
     */
    private data class ActionGlobalListingPricePerDay(val listingDetails: ListingDetail) : NavDirections {
        override val actionId = R.id.action_global_listingPricePerDay

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check uses the declared class ListingDetail, not the value's runtime class,
                // so it gives the same answer for every instance.
                if (Parcelable::class.java.isAssignableFrom(ListingDetail::class.java)) {
                    putParcelable("listingDetails", listingDetails as Parcelable)
                } else {
                    // Reached only when ListingDetail is not Parcelable; if it is not Serializable
                    // either, the next step throws.
                    if (!Serializable::class.java.isAssignableFrom(ListingDetail::class.java)) {
                        // Thrown on each read of arguments, not when the directions object is
                        // made, so the failure shows up at navigation time.
                        throw UnsupportedOperationException(
                            ListingDetail::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // Same key as the Parcelable branch, so the destination finds the value under
                    // "listingDetails" either way.
                    putSerializable("listingDetails", listingDetails as Serializable)
                }
            }
    }

    private data class ActionGlobalListingPricingNewFragment(val listingId: Int, val isFromMenu: Boolean) :
        NavDirections {
        override val actionId = R.id.action_global_listingPricingNewFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("listingId", listingId)
                putBoolean("isFromMenu", isFromMenu)
            }
    }

    private data class ActionGlobalListingRentalRulesFragment(val salonId: Int) : NavDirections {
        override val actionId = R.id.action_global_listingRentalRulesFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("salonId", salonId)
            }
    }

    private data class ActionGlobalListingRentalTimeFragment(val listingId: Int) : NavDirections {
        override val actionId = R.id.action_global_listingRentalTimeFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("listingId", listingId)
            }
    }

    private data class ActionGlobalListingReservationPolicyFragment(val listingId: Int) : NavDirections {
        override val actionId = R.id.action_global_listingReservationPolicyFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("listingId", listingId)
            }
    }

    /**
     * The property is named RentalDetails, like its type; inside this class that name refers to
     * the value, so RentalDetails.javaClass is the value's class.
     */
    private data class ActionGlobalRentalDetailsFragment(
        val RentalDetails: RentalDetails,
    ) : NavDirections {
        override val actionId = R.id.action_global_rentalDetailsFragment

        // The check is made against the runtime class of the value.
        override val arguments: Bundle
            get() = Bundle().apply {
                // A subclass of RentalDetails that is Parcelable takes this branch even if
                // RentalDetails is not.
                if (Parcelable::class.java.isAssignableFrom(RentalDetails.javaClass)) {
                    putParcelable("RentalDetails", RentalDetails as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(RentalDetails.javaClass)) {
                        throw UnsupportedOperationException(
                            RentalDetails.javaClass.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putSerializable("RentalDetails", RentalDetails as Serializable)
                }
            }
    }

    /**
     * Same layout as the leave-review directions; the two differ only in their action id.
     */
    private data class ActionGlobalReservationDetailsFragment(
        val reservationId: Long = 0,
    ) : NavDirections {
        override val actionId = R.id.action_global_reservationDetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // Written as a Long, so a value such as 1234567890123 is kept whole, where an Int
                // key could not hold it.
                putLong("reservationId", reservationId)
            }
    }
}
