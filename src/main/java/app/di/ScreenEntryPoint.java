/*
 * Collects the injection interfaces from the booking, business listing, chat, home, host,
 * monetization, onboarding, onboarding setup, profile and reservation screen packages into one
 * abstract type. It also implements Hilt's FragmentComponent, the fragment entry point of
 * DefaultViewModelFactories and the GeneratedComponent marker. One object of this type can
 * therefore act as the fragment-level component and answer the injection calls of every screen
 * interface listed. The class declares no members of its own. All of its contract comes from the
 * interfaces it joins, and a concrete subclass has to supply every abstract method they declare.
 */
package app.di;

import com.raldeto.android.screens.booking.view.BookingCalendarFragmentInjector;
import com.raldeto.android.screens.booking.view.BookingIntroduceYourselfInjector;
import com.raldeto.android.screens.booking.view.BookingSetScheduleFragmentInjector;
import com.raldeto.android.screens.booking.view.RequestSentFragmentInjector;
import com.raldeto.android.screens.business_listing.view.BusinessAddInfoFragmentInjector;
import com.raldeto.android.screens.business_listing.view.BusinessAddInfoSuccessFragmentInjector;
import com.raldeto.android.screens.business_listing.view.BusinessAddMenuFragmentInjector;
import com.raldeto.android.screens.business_listing.view.BusinessAddOperatingTimesDialogInjector;
import com.raldeto.android.screens.business_listing.view.BusinessListingLandingFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingAddAmenitiesFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingAddMenuFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingAddPhotosFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingAddRentalBasicsFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingAvailabilityFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingCalendarFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingDiscountFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingGoLiveSuccessFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingInfoFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingOvertimePriceFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingPricingNewFragmentInjector;
import com.raldeto.android.screens.business_listing.view.ListingReservationPolicyFragmentInjector;
import com.raldeto.android.screens.chat.view.ChatListFragmentInjector;
import com.raldeto.android.screens.chat.view.ChatReservationBottomSheetInjector;
import com.raldeto.android.screens.chat.view.ContextMenuBottomSheetInjector;
import com.raldeto.android.screens.home.view.AutoCompleteSearchDialogFragmentInjector;
import com.raldeto.android.screens.home.view.HomeFragmentInjector;
import com.raldeto.android.screens.home.view.SocialFeedFragmentInjector;
import com.raldeto.android.screens.host.view.HostDashboardFragmentInjector;
import com.raldeto.android.screens.monetization.view.CancelPremiumBottomSheetInjector;
import com.raldeto.android.screens.monetization.view.FragmentSubscriptionLegacyPlansInjector;
import com.raldeto.android.screens.monetization.view.FragmentSubscriptionPlansInjector;
import com.raldeto.android.screens.onboarding.view.LoginFragmentInjector;
import com.raldeto.android.screens.onboarding.view.SignUpFragmentInjector;
import com.raldeto.android.screens.onboarding.view.SplashFragmentInjector;
import com.raldeto.android.screens.onboarding.view.VerifyAccountFragmentInjector;
import com.raldeto.android.screens.onboarding.view.WelcomeFragmentInjector;
import com.raldeto.android.screens.onboarding_setup.view.KycFragmentSubcomponent;
import com.raldeto.android.screens.onboarding_setup.view.SetupIntroFragmentSubcomponent;
import com.raldeto.android.screens.profile.fragments.AccountFragmentInjector;
import com.raldeto.android.screens.profile.fragments.AddEducationFragmentInjector;
import com.raldeto.android.screens.profile.fragments.AddLicenseFragmentInjector;
import com.raldeto.android.screens.profile.fragments.AddPayoutFragmentSubcomponent;
import com.raldeto.android.screens.profile.fragments.ChangePasswordFragmentInjector;
import com.raldeto.android.screens.profile.fragments.EditProfileFragmentInjector;
import com.raldeto.android.screens.profile.fragments.FeedbackFragmentInjector;
import com.raldeto.android.screens.profile.fragments.ProfileMenuFragmentInjector;
import com.raldeto.android.screens.reservation.view.AllStylistReservationsFragmentInjector;
import com.raldeto.android.screens.reservation.view.CancelReservationBottomSheetInjector;
import com.raldeto.android.screens.reservation.view.HostReservationListFragmentInjector;
import com.raldeto.android.screens.reservation.view.LeaveReviewFragmentInjector;
import com.raldeto.android.screens.reservation.view.ReservationFiltersFragmentInjector;
import com.raldeto.android.screens.reservation.view.StylistReservationListFragmentInjector;

/**
 * Most of the joined interfaces end in Injector, but KycFragmentSubcomponent,
 * SetupIntroFragmentSubcomponent and AddPayoutFragmentSubcomponent end in Subcomponent, and all
 * sit in the same flat list with no grouping by kind. To add a screen, import its interface and
 * append it here so the fragment component can serve it. Two joined interfaces that declare
 * methods with the same name and parameters but different return types make this class fail to
 * compile. A new interface must therefore not clash with any signature already inherited here. The
 * three Hilt types stay at the end of the list.
 */
public abstract class ScreenEntryPoint implements BookingCalendarFragmentInjector,
    BookingSetScheduleFragmentInjector,
    RequestSentFragmentInjector,
    BookingIntroduceYourselfInjector,
    BusinessAddInfoFragmentInjector,
    BusinessAddOperatingTimesDialogInjector,
    BusinessListingLandingFragmentInjector,
    BusinessAddMenuFragmentInjector,
    ListingAddAmenitiesFragmentInjector,
    ListingAddMenuFragmentInjector,
    ListingAddPhotosFragmentInjector,
    ListingAddRentalBasicsFragmentInjector,
    ListingAvailabilityFragmentInjector,
    ListingDiscountFragmentInjector,
    ListingCalendarFragmentInjector,
    ListingInfoFragmentInjector,
    ListingOvertimePriceFragmentInjector,
    ListingPricingNewFragmentInjector,
    ListingReservationPolicyFragmentInjector,
    ListingGoLiveSuccessFragmentInjector,
    BusinessAddInfoSuccessFragmentInjector,
    ChatListFragmentInjector,
    ChatReservationBottomSheetInjector,
    ContextMenuBottomSheetInjector,
    AutoCompleteSearchDialogFragmentInjector,
    HomeFragmentInjector,
    SocialFeedFragmentInjector,
    HostDashboardFragmentInjector,
    CancelPremiumBottomSheetInjector,
    FragmentSubscriptionLegacyPlansInjector,
    FragmentSubscriptionPlansInjector,
    LoginFragmentInjector,
    SignUpFragmentInjector,
    SplashFragmentInjector,
    VerifyAccountFragmentInjector,
    WelcomeFragmentInjector,
    KycFragmentSubcomponent,
    SetupIntroFragmentSubcomponent,
    AccountFragmentInjector,
    AddEducationFragmentInjector,
    AddLicenseFragmentInjector,
    AddPayoutFragmentSubcomponent,
    ChangePasswordFragmentInjector,
    EditProfileFragmentInjector,
    FeedbackFragmentInjector,
    ProfileMenuFragmentInjector,
    AllStylistReservationsFragmentInjector,
    CancelReservationBottomSheetInjector,
    HostReservationListFragmentInjector,
    LeaveReviewFragmentInjector,
    ReservationFiltersFragmentInjector,
    StylistReservationListFragmentInjector,dagger.hilt.android.components.FragmentComponent,dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,dagger.hilt.internal.GeneratedComponent {
}
