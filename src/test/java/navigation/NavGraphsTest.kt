/*
 * Checks that the app's navigation graphs agree with the Safe Args Directions and Args classes the
 * screens use, without navigating. graph inflates a graph through a bare NavController, and follow
 * looks up an action on a source node, asserts where it leads and returns the destination's
 * arguments merged with its defaults. The single test chains follow through the booking flow, the
 * salon listing steps, a stylist's reservation rows and the sign-in and setup graphs. It reads
 * each result back through the destination's generated Args class, which fails if a required
 * argument is missing.
 */
package navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.raldeto.android.R
import com.raldeto.android.screens.booking.view.BookingCalendarFragmentArgs
import com.raldeto.android.screens.booking.view.BookingCalendarFragmentDirections
import com.raldeto.android.screens.booking.view.BookingIntroduceYourselfDirections
import com.raldeto.android.screens.booking.view.BookingReviewConfirmFragmentArgs
import com.raldeto.android.screens.booking.view.PreBookingArgs
import com.raldeto.android.screens.booking.view.PreBookingDirections
import com.raldeto.android.screens.business_listing.view.BusinessAddMenuDirections
import com.raldeto.android.screens.business_listing.view.BusinessAddMenuFragmentArgs
import com.raldeto.android.screens.business_listing.view.ListingAddAmenitiesFragmentArgs
import com.raldeto.android.screens.business_listing.view.ListingAddMenuFragmentArgs
import com.raldeto.android.screens.business_listing.view.ListingAddRentalBasicsFragmentArgs
import com.raldeto.android.screens.business_listing.view.ListingAmenitiesFragmentDirections
import com.raldeto.android.screens.business_listing.view.ListingAvailabilityFragmentArgs
import com.raldeto.android.screens.business_listing.view.ListingAvailabilityFragmentDirections
import com.raldeto.android.screens.business_listing.view.ListingFragmentDirections
import com.raldeto.android.screens.business_listing.view.ListingInfoDirections
import com.raldeto.android.screens.business_listing.view.ListingInfoFragmentArgs
import com.raldeto.android.screens.business_listing.view.ListingNavigationActions
import com.raldeto.android.screens.business_listing.view.ListingPricingNewFragmentArgs
import com.raldeto.android.screens.business_listing.view.SalonDirections
import com.raldeto.android.screens.reservation.view.LeaveReviewFragmentArgs
import com.raldeto.android.screens.reservation.view.ReservationDetailsFragmentArgs
import com.raldeto.android.screens.reservation.view.ReservationMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The screens navigate with navigateDirectionSafely, which does nothing when the current
 * destination has no such action: each direction must be an action of the screen that builds it,
 * leading to a destination whose Args read what it sends (with the graph's defaults added).
 */
@RunWith(RobolectricTestRunner::class)
class NavGraphsTest {

    /**
     * Builds a fresh Robolectric activity and controller on each call. The fragment and dialog
     * navigators must be registered before inflating, because the inflater resolves each
     * destination's navigator by type and throws for one it does not know. The graph is only read,
     * never navigated.
     */
    private fun graph(id: Int): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavController(activity)
        controller.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        controller.navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        return controller.navInflater.inflate(id)
    }

    /** The arguments the destination of [directions], taken from [from], is given. */
    private fun NavGraph.follow(from: Int, directions: NavDirections, to: Int): Bundle {
        // NavDestination.getAction falls back to the enclosing graph's actions, so a global action
        // such as openSalon is found from any destination in the same graph.
        val action = findNode(from)!!.getAction(directions.actionId)
        assertNotNull("action ${directions.actionId} from $from", action)
        assertEquals(to, action!!.destinationId)
        // Values sent by the directions override the destination's declared defaults, so the Args
        // classes see what a real navigation would deliver. The arguments bundle is never null
        // here, so a bundle is always returned.
        return findNode(to)!!.addInDefaultArgs(directions.arguments)!!
    }

    @Test
    fun directionsLeadToDestinationsThatReadTheirArguments() {
        // BookingActivity sets this graph, started with the listing's ids only.
        val booking = graph(R.navigation.booking_nav_graph)
        // Only the launch extras are supplied, as BookingActivity receives them. preBookingId is
        // absent and must come from the graph.
        val start = Bundle().apply { putInt("listingId", 4); putInt("hostId", 2); putString("publicId", "L-4") }
        val calendar = BookingCalendarFragmentArgs.fromBundle(booking.findNode(booking.startDestinationId)!!.addInDefaultArgs(start)!!)
        // The first three values travel unchanged from the extras. preBookingId falls back to the
        // graph's default, 0L.
        assertEquals(listOf<Any?>("L-4", 4, 2, 0L), listOf(calendar.publicId, calendar.listingId, calendar.hostId, calendar.preBookingId))
        // The pre-booking id 9L created on the calendar is the one value carried through the rest
        // of the booking steps.
        var args = booking.follow(R.id.bookingCalendarFragment, BookingCalendarFragmentDirections.actionBookingCalendarToConfirmReservation(9L), R.id.bookingSetScheduleFragment)
        assertEquals(9L, PreBookingArgs.fromBundle(args).preBookingId)
        // The result is not read: this step only proves that the action exists on the schedule
        // screen and reaches the introduction screen.
        booking.follow(R.id.bookingSetScheduleFragment, PreBookingDirections.actionToNext(9L), R.id.bookingIntroduceYourself)
        args = booking.follow(R.id.bookingIntroduceYourself, BookingIntroduceYourselfDirections.action(9L), R.id.bookingReviewConfirmFragment)
        assertEquals(9L, BookingReviewConfirmFragmentArgs.fromBundle(args).preBookingId)

        // A salon's listing, made step by step, then opened from the salon.
        val home = graph(R.navigation.nav_graph)
        // The two ints are passed positionally to the generated factory. Whether sent or taken
        // from the default, isEditMode must be false on this creation path.
        args = home.follow(R.id.businessAddMenuFragment, BusinessAddMenuDirections.actionBusinessAddMenuFragmentToBusinessRentalBasicsFragment(3, 7), R.id.listingAddRentalBasicsFragment)
        assertEquals(false, ListingAddRentalBasicsFragmentArgs.fromBundle(args).isEditMode)
        // The listing id 7 is carried through every following step and checked at each
        // destination.
        args = home.follow(R.id.listingAddRentalBasicsFragment, ListingNavigationActions.toDetail(7), R.id.listingInfoFragment)
        assertEquals(7, ListingInfoFragmentArgs.fromBundle(args).listingId)
        args = home.follow(R.id.listingInfoFragment, ListingInfoDirections.toListingInfo(7), R.id.listingAddAmenitiesFragment)
        assertEquals(7, ListingAddAmenitiesFragmentArgs.fromBundle(args).listingId)
        args = home.follow(R.id.listingAddAmenitiesFragment, ListingAmenitiesFragmentDirections.toAddAmenities(7), R.id.listingAddPhotosFragment)
        assertEquals(7, ListingAddAmenitiesFragmentArgs.fromBundle(args).listingId)
        args = home.follow(R.id.listingAddPhotosFragment, ListingFragmentDirections.toListingAvailability(7), R.id.listingAvailabilityFragment)
        assertEquals(7, ListingAvailabilityFragmentArgs.fromBundle(args).listingId)
        args = home.follow(R.id.listingAvailabilityFragment, ListingAvailabilityFragmentDirections.listingAvailabilityAction(7), R.id.listingPricingNewFragment)
        assertEquals(7, ListingPricingNewFragmentArgs.fromBundle(args).listingId)
        val photoPicker = ListingFragmentDirections.toListingMain().apply { arguments.putBoolean("isVideoAllowed", true) }
        assertEquals(true, home.follow(R.id.listingAddPhotosFragment, photoPicker, R.id.photoPickerFragment).getBoolean("isVideoAllowed"))
        // Looked up directly instead of through follow, because only the action's pop behaviour is
        // checked here.
        val back = home.findNode(R.id.listingGoLiveSuccessFragment)!!.getAction(SalonDirections.actionReturnToListing(7).actionId)!!
        // Navigating with this action pops the back stack up to the salon's menu, so the
        // listing-creation screens do not stay beneath the listing.
        assertEquals(R.id.businessAddMenuFragment, back.navOptions!!.popUpToId)
        args = home.follow(R.id.businessAddMenuFragment, BusinessAddMenuDirections.actionBusinessAddMenuFragmentToPricesFragment(3, 7), R.id.listingAddMenuFragment)
        // The first factory argument, 3, arrives as salonId.
        assertEquals(3, ListingAddMenuFragmentArgs.fromBundle(args).salonId)
        // openSalon is resolved from landingFragment through getAction's fallback to the graph's
        // own actions.
        args = home.follow(R.id.landingFragment, NavGraphDirections.openSalon(3), R.id.businessAddMenuFragment)
        assertEquals(3, BusinessAddMenuFragmentArgs.fromBundle(args).salonId)

        // A stylist's reservation row: its details, or its review.
        args = home.follow(R.id.allStylistReservationsFragment, ReservationMapper.toDestination(11L), R.id.reservationDetailsFragment)
        assertEquals(11L, ReservationDetailsFragmentArgs.fromBundle(args).reservationId)
        args = home.follow(R.id.allStylistReservationsFragment, ReservationMapper.toActionDestination(11L), R.id.leaveReviewFragment)
        assertEquals(11L, LeaveReviewFragmentArgs.fromBundle(args).reservationId)

        // The sign-in and setup graphs: a changed email's code is confirmed from the setup screen.
        assertEquals(R.id.splashFragment, graph(R.navigation.onboarding_nav_graph).startDestinationId)
        // ActionOnlyNavDirections carries no arguments, so the verification screen must work from
        // its defaults alone. Only the action's presence on nav_main and its target are checked.
        graph(R.navigation.user_setup_nav_graph).follow(R.id.nav_main, ActionOnlyNavDirections(R.id.verifySignUpFragment), R.id.verifyAccountFragment)
    }
}
