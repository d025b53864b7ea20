/*
 * Sends Firebase Analytics screen_view events, each carrying a screen name and a screen class.
 * trackScreen looks the name up from the class name in the private screenNameFor table, returns
 * early when the lookup gives an empty string, and otherwise logs SCREEN_VIEW with both
 * parameters. trackScreenWithName skips the table and logs whatever name the caller supplies. The
 * class keeps no state of its own beyond the Context. Role-dependent table entries read
 * ProfileInfoPref.selectedRole at call time, so one class can log different names depending on the
 * current role. Both senders catch any Exception, so a failed analytics call never reaches the
 * calling screen.
 */
package app.analytics

import model.UserType
import tracking.ScreenPart
import com.google.firebase.analytics.ktx.ParametersBuilder
import android.content.Context
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.raldeto.android.data.pref.ProfileInfoPref

/**
 * Builds and sends screen-view analytics events.
 *
 * Usage:
 *   ScreenNameTracker(this).trackScreen(javaClass.simpleName)
 *   ScreenNameTracker(this).trackScreenWithName("custom_screen_name", "ClassName")
 */
class ScreenNameTracker(private val context: Context) {

    /**
     * Derive and send screen_view event for the given class name.
     * No-op if the class name has no registered screen name.
     */
    fun trackScreen(className: String) {
        // The try block covers the table lookup as well as the Firebase calls. A failure while
        // reading ProfileInfoPref, getting the FirebaseAnalytics instance or logging the event
        // lands in the catch below, and the calling screen carries on.
        try {
            // TextUtils.isEmpty is true for null or zero-length text. screenNameFor returns a
            // non-null String, so in practice this only catches the else branch's "". Every mapped
            // entry ends in a literal suffix such as "_discover", so it can never be empty. For
            // example, "SettingsFragment" has no entry, gets "", and returns here without logging
            // anything.
            if (TextUtils.isEmpty(screenNameFor(className))) return
            // FirebaseAnalytics.getInstance is called again on every event rather than kept in a
            // field. The parameters go in as the Bundle that ParametersBuilder assembles inside
            // the apply block.
            FirebaseAnalytics.getInstance(context).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                ParametersBuilder().apply {
                    // This calls screenNameFor a second time, so role-dependent entries read
                    // ProfileInfoPref.selectedRole again here. A role change between the check
                    // and this call would send the other role's name.
                    param(FirebaseAnalytics.Param.SCREEN_NAME, screenNameFor(className))
                    // SCREEN_CLASS is the className argument exactly as passed, not the composed
                    // name. So trackScreen("MapFragment") logs screen_class "MapFragment" next to
                    // a screen_name built from STYLIST, LISTING and "map_search".
                    param(FirebaseAnalytics.Param.SCREEN_CLASS, className)
                }.bundle
            )
        } catch (e: Exception) {
            // The exception is only printed. The event is dropped, with no retry and no signal to
            // the caller, so a missing screen_view in analytics may trace back to an exception
            // printed here.
            e.printStackTrace()
        }
    }

    /**
     * Send screen_view event with an explicit name + class name (no lookup).
     */
    fun trackScreenWithName(screenName: String, className: String) {
        // Unlike trackScreen, nothing here touches ProfileInfoPref or the table. Only the Firebase
        // calls inside the block can throw into this catch.
        try {
            // There is no emptiness check before logging. An empty or blank screenName is still
            // sent as an event, whereas trackScreen would have skipped it.
            FirebaseAnalytics.getInstance(context).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                ParametersBuilder().apply {
                    // The name is logged verbatim, with no role or system prefix added. It appears
                    // in analytics exactly as the caller wrote it, even when the same class also
                    // has an entry in the table.
                    param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    // className is not checked against screenName. The two values are independent,
                    // so any pairing the caller passes is recorded as given.
                    param(FirebaseAnalytics.Param.SCREEN_CLASS, className)
                }.bundle
            )
        } catch (e: Exception) {
            // This has the same swallow-and-print behaviour as trackScreen. A failed call loses
            // the event silently apart from the printed stack trace.
            e.printStackTrace()
        }
    }

    // ── screen name map ──────────────────────────────────────────────────────

    private fun screenNameFor(className: String): String {
        // Matching is exact and case-sensitive on the simple class name. Renaming a screen class
        // quietly stops its events until the matching entry here is renamed too. Each name is a
        // role or system prefix, then any ScreenPart segments, then a fixed suffix, all joined
        // with underscores. For example, "MapFragment" gives STYLIST, LISTING and "map_search"
        // joined in that order. Entries that check selectedRole use the STYLIST prefix only for
        // UserType.STYLIST. Every other value falls to the HOST prefix. Classes with no entry get
        // "", which trackScreen treats as "do not send".
        return when (className) {

            // stylist / discover
            "HomeFragment" ->
                "${ScreenPart.STYLIST}_discover"
            "MapFragment" ->
                "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_map_search"
            "SearchResultFragment" ->
                "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_search"
            "ListingDetailsActivity" ->
                "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_details"
            "AutoCompleteSearchDialogFragment" ->
                "${ScreenPart.STYLIST}_city_search"
            "FilterFragment" ->
                "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_filter"
            "BookingCalendarFragment" ->
                "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_select_booking_date"
            "BookingSetScheduleFragment" ->
                "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_select_checkin_checkout"
            "BookingIntroduceYourself" ->
                "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_introduce_yourself"
            "BookingReviewConfirmFragment" ->
                "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_review_and_confirm"
            "DiscountBottomSheet" ->
                "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_discount"
            "InsuranceInfoActivity" ->
                "${ScreenPart.STYLIST}_${ScreenPart.LISTING}_usage_based_insurance_detail"
            "PaymentStylistFragment" ->
                "${ScreenPart.STYLIST}_payment_insurance"
            "StylistReservationListFragment" ->
                "${ScreenPart.STYLIST}_${ScreenPart.RESERVATION}_tab"
            "AllStylistReservationsFragment" ->
                "${ScreenPart.STYLIST}_all_reservations"
            "AddLicenseFragment" ->
                "${ScreenPart.STYLIST}_${ScreenPart.USER}_add_edit_license"
            "AddEducationFragment" ->
                "${ScreenPart.STYLIST}_${ScreenPart.USER}_add_edit_education"
            "ContactHostActivity" ->
                "${ScreenPart.STYLIST}_contact_host"

            // host / business
            "HostDashboardFragment" ->
                "${ScreenPart.HOST}_dashboard"
            "InitiateReachOutFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_insights_hot_leads"
            "ListingInfoFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_title_description"
            "ListingPricingNewFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_pricing"
            "ListingPricePerDay" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_pricing_per_day"
            "ListingCalendarFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_manage_calendar"
            "ListingAddMenuFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_manage"
            "ListingAddAmenitiesFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_amenities"
            "ListingAddPhotosFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_photos"
            "ListingAddRentalBasicsFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_rental_basics"
            "ListingAvailabilityFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_availability"
            "ListingDiscountFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_manage_discount"
            "ListingRentalRulesFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_rental_rule"
            "ListingAddRentalRulesFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_add_edit_rental_rule"
            "ListingReservationPolicyFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_${ScreenPart.RESERVATION}_preferences"
            "ListingInsuranceFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_insurance"
            "ListingRentalTimeFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.LISTING}_rental_time"
            "BusinessAddInfoFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.SALON}_create"
            "BusinessAddMenuFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.SALON}_profile"
            "HostReservationListFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.RESERVATION}_tab"
            "ReservationDetailsFragment" ->
                if (ProfileInfoPref.selectedRole == UserType.STYLIST)
                    "${ScreenPart.STYLIST}_${ScreenPart.RESERVATION}_details"
                else "${ScreenPart.HOST}_${ScreenPart.RESERVATION}_details"
            "ReservationFiltersFragment" ->
                "${ScreenPart.HOST}_${ScreenPart.RESERVATION}_reservation_filter"
            "CancelReservationBottomSheet" ->
                "${ScreenPart.HOST}_${ScreenPart.RESERVATION}_cancel_options"
            "BusinessListingLandingFragment" ->
                "${ScreenPart.HOST}_business_tab"

            // system / auth
            "SplashFragment" ->
                "${ScreenPart.SYSTEM}_splash"
            "WelcomeFragment" ->
                "${ScreenPart.SYSTEM}_welcome"
            "SignUpFragment" ->
                "${ScreenPart.SYSTEM}_${ScreenPart.USER}_signup"
            "VerifyAccountFragment" ->
                "${ScreenPart.SYSTEM}_${ScreenPart.USER}_verify_otp_page"
            "LoginFragment" ->
                "${ScreenPart.SYSTEM}_${ScreenPart.USER}_login"
            "SocialLoginsFragment" ->
                "${ScreenPart.SYSTEM}_${ScreenPart.USER}_social_logins_connected"
            "ResetPasswordFragment" ->
                "${ScreenPart.SYSTEM}_${ScreenPart.USER}_reset_forgot"
            "VerifyResetPasswordFragment" ->
                "${ScreenPart.SYSTEM}_${ScreenPart.USER}_verify_account_reset_password"
            "ChangePasswordFragment" ->
                "${ScreenPart.SYSTEM}_${ScreenPart.USER}_password_change"
            "SetupStylistFragment" ->
                "${ScreenPart.SYSTEM}_${ScreenPart.USER}_kyc_setup"
            "SetupIntroFragment" ->
                "${ScreenPart.SYSTEM}_${ScreenPart.USER}_setup_intro"
            "ListingGoLiveSuccessFragment" ->
                "${ScreenPart.SYSTEM}_flow_completed_success"
            "FragmentSubscriptionPlans" ->
                "${ScreenPart.SYSTEM}_${ScreenPart.USER}_membership"

            // chat / messaging
            "ChatListFragment" ->
                if (ProfileInfoPref.selectedRole == UserType.STYLIST)
                    "${ScreenPart.STYLIST}_inbox_tab"
                else "${ScreenPart.HOST}_inbox_tab"
            "ChatActivity" ->
                if (ProfileInfoPref.selectedRole == UserType.STYLIST)
                    "${ScreenPart.STYLIST}_chat_detail"
                else "${ScreenPart.HOST}_chat_detail"
            "ArchivedChatActivity" ->
                if (ProfileInfoPref.selectedRole == UserType.STYLIST)
                    "${ScreenPart.STYLIST}_archived_chat_detail"
                else "${ScreenPart.HOST}_archived_chat_detail"
            "ContextMenuBottomSheet" ->
                "${ScreenPart.SYSTEM}_chat_bottom_options"

            // profile / account (role-dependent)
            "AccountFragment" ->
                if (ProfileInfoPref.selectedRole == UserType.STYLIST)
                    "${ScreenPart.STYLIST}_${ScreenPart.USER}_account"
                else "${ScreenPart.HOST}_${ScreenPart.USER}_account"
            "EditProfileFragment" ->
                if (ProfileInfoPref.selectedRole == UserType.STYLIST)
                    "${ScreenPart.STYLIST}_${ScreenPart.USER}_edit_profile"
                else "${ScreenPart.HOST}_${ScreenPart.USER}_edit_profile"
            "ViewProfileBottomSheetFragment" ->
                if (ProfileInfoPref.selectedRole == UserType.STYLIST)
                    "${ScreenPart.STYLIST}_${ScreenPart.USER}_view_profile"
                else "${ScreenPart.HOST}_${ScreenPart.USER}_view_profile"
            "FeedbackFragment" ->
                if (ProfileInfoPref.selectedRole == UserType.STYLIST)
                    "${ScreenPart.STYLIST}_${ScreenPart.USER}_feedback"
                else "${ScreenPart.HOST}_${ScreenPart.USER}_feedback"
            "WebActivity" ->
                "${ScreenPart.SYSTEM}_internal_web"
            "ProfileMenuFragment" -> {
                // This entry reads the role once into a local, while the other role-dependent
                // entries read it inline in their if. Either way, each evaluation of the table
                // reads selectedRole once. Because trackScreen evaluates the table twice, that
                // still means two reads per tracked screen.
                val role = ProfileInfoPref.selectedRole
                // == on the role uses equals and cannot throw on null. With selectedRole equal to
                // UserType.STYLIST, "ProfileMenuFragment" gives STYLIST, USER and "profile_tab"
                // joined by underscores. With any other value, HOST replaces STYLIST and USER and
                // "profile_tab" stay the same.
                if (role == UserType.STYLIST)
                    "${ScreenPart.STYLIST}_${ScreenPart.USER}_profile_tab"
                else
                    "${ScreenPart.HOST}_${ScreenPart.USER}_profile_tab"
            }
            "LeaveReviewFragment" ->
                if (ProfileInfoPref.selectedRole == UserType.STYLIST)
                    "${ScreenPart.STYLIST}_leave_a_review"
                else "${ScreenPart.HOST}_leave_a_review"

            // unmapped screens — return blank (no event sent)
            else -> ""
        }
    }
}
