/*
 * Builds the app's object graph with Dagger and Hilt. An application component owns the networking
 * singletons, and nested builders then create a retained component, activity components, fragment
 * components and view-model components, each holding references to its parents. Calls must go in
 * that order because each builder comes from its parent: builder().setAppModule(m).build(), then
 * retainedComponentBuilder(), activityComponentBuilder() and fragmentComponentBuilder(). View
 * models are found by fully qualified class name in two parallel maps, one of on/off flags and one
 * of providers. Each provider builds its view model in a switch on an integer id, drawing on the
 * shared OkHttp client, Gson, two Retrofit instances and one NetworkHelper.
 */
package app.di;

import okhttp3.OkHttpClient;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.raldeto.android.RaldeTo;
import com.raldeto.android.data.api.ApiServiceV3;
import com.raldeto.android.screens.booking.view.BookingActivity;
import com.raldeto.android.screens.booking.view.BookingCalendarFragment;
import com.raldeto.android.screens.booking.view.BookingIntroduceYourself;
import com.raldeto.android.screens.booking.view.BookingSetScheduleFragment;
import com.raldeto.android.screens.booking.view.InsuranceInfoActivity;
import com.raldeto.android.screens.booking.view.RequestSentFragment;
import com.raldeto.android.screens.business_listing.view.BusinessAddInfoFragment;
import com.raldeto.android.screens.business_listing.view.BusinessAddInfoSuccessFragment;
import com.raldeto.android.screens.business_listing.view.BusinessAddMenuFragment;
import com.raldeto.android.screens.business_listing.view.BusinessAddOperatingTimesDialog;
import com.raldeto.android.screens.business_listing.view.BusinessListingLandingFragment;
import com.raldeto.android.screens.business_listing.view.ListingAddAmenitiesFragment;
import com.raldeto.android.screens.business_listing.view.ListingAddMenuFragment;
import com.raldeto.android.screens.business_listing.view.ListingAddPhotosFragment;
import com.raldeto.android.screens.business_listing.view.ListingAddRentalBasicsFragment;
import com.raldeto.android.screens.business_listing.view.ListingAvailabilityFragment;
import com.raldeto.android.screens.business_listing.view.ListingCalendarFragment;
import com.raldeto.android.screens.business_listing.view.ListingDiscountFragment;
import com.raldeto.android.screens.business_listing.view.ListingGoLiveSuccessFragment;
import com.raldeto.android.screens.business_listing.view.ListingInfoFragment;
import com.raldeto.android.screens.business_listing.view.ListingOvertimePriceFragment;
import com.raldeto.android.screens.business_listing.view.ListingPricingNewFragment;
import com.raldeto.android.screens.business_listing.view.ListingReservationPolicyFragment;
import com.raldeto.android.screens.chat.view.ArchivedChatActivity;
import com.raldeto.android.screens.chat.view.ChatActivity;
import com.raldeto.android.screens.chat.view.ChatListFragment;
import com.raldeto.android.screens.chat.view.ChatReservationBottomSheet;
import com.raldeto.android.screens.chat.view.ContextMenuBottomSheet;
import com.raldeto.android.screens.home.HomeViewModel;
import com.raldeto.android.screens.home.HomeFeatureFlags;
import com.raldeto.android.screens.home.view.AutoCompleteSearchDialogFragment;
import com.raldeto.android.screens.home.view.HomeActivity;
import com.raldeto.android.screens.home.view.HomeFragment;
import com.raldeto.android.screens.home.view.SocialFeedFragment;
import com.raldeto.android.screens.host.view.HostDashboardFragment;
import com.raldeto.android.screens.info_components.InfoComponentActivity;
import com.raldeto.android.screens.info_components.InfoComponentsFeatureFlags;
import com.raldeto.android.screens.listing_detail.ContactHostActivity;
import com.raldeto.android.screens.listing_detail.FollowersActivity;
import com.raldeto.android.screens.listing_detail.ListingDetailsActivity;
import com.raldeto.android.screens.listing_detail.ListingDetailFeatureFlags;
import com.raldeto.android.screens.listing_detail.ListingDetailToggles;
import com.raldeto.android.screens.listing_detail.ListingDetailsViewModel;
import com.raldeto.android.screens.monetization.view.CancelPremiumBottomSheet;
import com.raldeto.android.screens.monetization.view.FragmentSubscriptionLegacyPlans;
import com.raldeto.android.screens.monetization.view.FragmentSubscriptionPlans;
import com.raldeto.android.screens.onboarding.view.LoginFragment;
import com.raldeto.android.screens.onboarding.view.LoginFragmentMembersInjector;
import com.raldeto.android.screens.onboarding.view.OnboardingActivity;
import com.raldeto.android.screens.onboarding.view.SignUpFragment;
import com.raldeto.android.screens.onboarding.view.SignUpFragmentMembersInjector;
import com.raldeto.android.screens.onboarding.view.SplashFragment;
import com.raldeto.android.screens.onboarding.view.VerifyAccountFragment;
import com.raldeto.android.screens.onboarding.view.VerifyAccountFragmentMembersInjector;
import com.raldeto.android.screens.onboarding.view.WelcomeFragment;
import com.raldeto.android.screens.onboarding_setup.view.KycFragment;
import com.raldeto.android.screens.onboarding_setup.view.KycFragmentMembersInjector;
import com.raldeto.android.screens.onboarding_setup.view.SetupIntroFragment;
import com.raldeto.android.screens.onboarding_setup.view.UserSetupActivity;
import com.raldeto.android.screens.profile.EditProfileActivity;
import com.raldeto.android.screens.profile.FeatureGate;
import com.raldeto.android.screens.profile.ProfileActivity;
import com.raldeto.android.screens.profile.fragments.AccountFragment;
import com.raldeto.android.screens.profile.fragments.AddEducationFragment;
import com.raldeto.android.screens.profile.fragments.AddLicenseFragment;
import com.raldeto.android.screens.profile.fragments.AddPayoutFragment;
import com.raldeto.android.screens.profile.fragments.ChangePasswordFragment;
import com.raldeto.android.screens.profile.fragments.EditProfileFragment;
import com.raldeto.android.screens.profile.fragments.FeedbackFragment;
import com.raldeto.android.screens.profile.fragments.ProfileMenuFragment;
import com.raldeto.android.screens.reservation.view.AllStylistReservationsFragment;
import com.raldeto.android.screens.reservation.view.CancelReservationBottomSheet;
import com.raldeto.android.screens.reservation.view.HostReservationListFragment;
import com.raldeto.android.screens.reservation.view.LeaveReviewFragment;
import com.raldeto.android.screens.reservation.view.ReservationFiltersFragment;
import com.raldeto.android.screens.reservation.view.StylistReservationListFragment;
import com.raldeto.android.utils.NetworkHelper;
import com.raldeto.android.utils.ImageViewerActivity;

import network.api.StylistReservationApi;
import network.api.ChatApi;
import network.api.BusinessListingApi;
import network.api.HomeApi;
import network.api.HostDashboardApi;
import network.api.ListingReviewApi;
import network.api.FollowerApi;
import network.api.SubscriptionApi;
import network.api.SocialApi;
import network.api.ProfileRepository;
import network.api.ReviewApi;

import java.util.Map;
import java.util.Set;

/**
 * Holds no state of its own; all wiring lives in the nested component classes, which are reached
 * through the static builder().
 */
public final class DaggerAppComponent {

    /**
     * Returns a fresh Builder on each call. Separate builders therefore give separate graphs, each
     * with its own networking singletons and its own NetworkHelper.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects modules before the application component exists. Only appModule can be set from
     * outside; serviceModule has no setter in this class, so build() supplies it.
     */
    public static final class Builder {
        /**
         * Required before build(). It supplies the application Context that case 4 of the
         * application SwitchingProvider passes to NetworkHelper.
         */
        private dagger.hilt.android.internal.modules.ApplicationContextModule appModule;
        /**
         * Stays null until the first build(), which fills it in and leaves it set on this Builder.
         */
        private network.NetworkModule serviceModule;

        private Builder() {
        }

        /**
         * A null argument fails here at once with a NullPointerException from checkNotNull, not
         * later in build(). Calling it twice keeps the last module given.
         */
        public Builder setAppModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Throws if setAppModule was never called, so every AppComponentImpl has an application
         * Context to hand to NetworkHelper.
         */
        public ActivityEntryPoint build() {
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            // Runs only on the first build() from this Builder. A second build() skips it, so both
            // components share one NetworkModule, while each still gets its own cached providers.
            if (serviceModule == null) {
                serviceModule = new network.NetworkModule();
            }
            // The constructor runs initialize at once, but that only creates lazy providers. No
            // client, Gson or Retrofit object exists until something first asks for it.
            return new AppComponentImpl(appModule, serviceModule);
        }
    }

    /**
     * Created by ActivityRetainedComponentImpl.activityComponentBuilder(). activity(...) must be
     * called before build(), and the two parent components are fixed when the builder is created.
     */
    private static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private Activity activity;

        private ActivityCBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // Null is rejected here with a NullPointerException; a call that never happened is
            // caught later, in build().
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ViewEntryPoint build() {
            // Throws if activity(...) was never called. Each build() returns a new ActivityCImpl
            // that shares the same retained and application parents as every other activity
            // component from this builder's parent.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Activity-level component. It keeps only its two parents and builds fragment components and
     * the view-model factory on demand. Every activity inject method below has an empty body, so
     * those activities receive no fields from this component.
     */
    private static final class ActivityCImpl extends ViewEntryPoint {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        /**
         * Self-reference handed to each FragmentCBuilder, so that fragment components can reach
         * this component's getHiltInternalFactoryFactory().
         */
        private final ActivityCImpl component = this;

        private ActivityCImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;

        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new factory object on every call, and featureFlagMap() re-reads every flag
            // each time, so two calls can see different values if a flag changed in between. The
            // ViewModelCBuilder is tied to the application and retained components only, so no
            // view model built through it can reach this activity.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(featureFlagMap(), new ViewModelCBuilder(appComponent, activityRetainedComponent));
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Returns a new builder on each call. Every fragment component built from it keeps
            // this activity component as its parent and uses it for the view-model factory.
            return new FragmentCBuilder(appComponent, activityRetainedComponent, component);
        }

        /**
         * Empty body, like every other activity inject method in this class; calling it changes
         * nothing on the activity.
         */
        @Override
        public void inject(HomeActivity homeActivity) {

        }

        @Override
        public void inject(ChatActivity chatActivity) {

        }

        @Override
        public void injectListingDetailsActivity(ListingDetailsActivity listingDetailsActivity) {

        }

        @Override
        public void onViewerCreated(ImageViewerActivity imageViewerActivity) {

        }

        @Override
        public void inject(EditProfileActivity editProfileActivity) {

        }

        @Override
        public void injectFollowersActivity(FollowersActivity followersActivity) {

        }

        @Override
        public void inject(InsuranceInfoActivity insuranceInfoActivity) {

        }

        @Override
        public void injectContactHostActivity(ContactHostActivity contactHostActivity) {

        }

        @Override
        public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {

        }

        @Override
        public void inject(ArchivedChatActivity archivedChatActivity) {

        }

        @Override
        public void inject(BookingActivity bookingActivity) {

        }

        @Override
        public void inject(ProfileActivity profileActivity) {

        }

        @Override
        public void inject(UserSetupActivity userSetupActivity) {

        }

        @Override
        public void injectInfoComponentActivity(InfoComponentActivity infoComponentActivity) {

        }

        /**
         * Nineteen entries, one per provider in ViewModelCImpl, and the 19 passed in matches that
         * count. A new view model needs an entry here, a key in ViewModelKeys, an entry in
         * viewModelFactories and a new provider id. The profile entry reads
         * FeatureGate.isAllowed(). The six added last are always on; every other entry reads an isEnabled() method.
         */
        public Map<Class<?>, Boolean> featureFlagMap() {
            // Worked lookup: a request for HomeViewModel finds the homeViewModelKey string and
            // yields whatever HomeFeatureFlags.isEnabled() returned during this call.
            // LazyClassKeyMap matches lookups against these name strings, so each key must be the
            // exact fully qualified class name. A duplicate key would make build() throw
            // IllegalArgumentException, while the 19 is only a sizing hint.
            return dagger.internal.LazyClassKeyMap.of(com.google.common.collect.ImmutableMap.<String, Boolean>builderWithExpectedSize(19).put(ViewModelKeys.bookingViewModelKey, J8.BookingFeatureFlags.isEnabled()).put(ViewModelKeys.calendarViewModelKey, M8.CalendarFeatureFlags.isEnabled()).put(ViewModelKeys.listingDetailViewModelKey, ListingDetailToggles.isEnabled()).put(ViewModelKeys.reservationViewModelKey, L8.ReservationFeatureFlags.isEnabled()).put(ViewModelKeys.homeViewModelKey, HomeFeatureFlags.isEnabled()).put(ViewModelKeys.chatViewModelKey, P8.ChatFeatureFlags.isEnabled()).put(ViewModelKeys.infoComponentViewModelKey, InfoComponentsFeatureFlags.isEnabled()).put(ViewModelKeys.listingViewModelKey, ListingDetailFeatureFlags.isEnabled()).put(ViewModelKeys.reservationListViewModelKey, R8.ReservationListFeatureFlags.isEnabled()).put(ViewModelKeys.socialViewModelKey, T8.SocialFeatureFlags.isEnabled()).put(ViewModelKeys.notificationViewModelKey, S8.NotificationFeatureFlags.isEnabled()).put(ViewModelKeys.profileViewModelKey, FeatureGate.isAllowed()).put(ViewModelKeys.reviewViewModelKey, V8.ReviewFeatureFlags.isEnabled()).put(ViewModelKeys.loginViewModelKey, true).put(ViewModelKeys.splashViewModelKey, true).put(ViewModelKeys.reachOutViewModelKey, true).put(ViewModelKeys.stylistReservationViewModelKey, true).put(ViewModelKeys.onboardingSetupViewModelKey, true).put(ViewModelKeys.setupStylistViewModelKey, true).build());
        }

        /**
         * Fully qualified class names used as keys in featureFlagMap. A field's name does not
         * always tell its class: calendarViewModelKey holds the ChatViewModel name and
         * chatViewModelKey holds the HostDashboardViewModel name. Match entries by string value,
         * and treat the call next to a key in featureFlagMap as that class's flag.
         */
        private static final class ViewModelKeys {
            static String listingDetailViewModelKey = "com.raldeto.android.screens.listing_detail.ContactHostViewModel";

            static String calendarViewModelKey = "chat.ChatViewModel";

            static String socialViewModelKey = "com.raldeto.android.screens.home.SocialFeedViewModel";

            static String reviewViewModelKey = "reservation.ReservationViewModel";

            static String homeViewModelKey = "com.raldeto.android.screens.home.HomeViewModel";

            static String chatViewModelKey = "viewmodel.HostDashboardViewModel";

            static String bookingViewModelKey = "booking.viewmodel.BookingViewModel";

            static String infoComponentViewModelKey = "com.raldeto.android.screens.info_components.InfoComponentViewModel";

            static String reservationListViewModelKey = "app.monetization.MonetizationViewModel";

            static String reservationViewModelKey = "app.binding.component.CreateBusinessListingViewModel";

            static String profileViewModelKey = "com.raldeto.android.screens.profile.ProfileViewModel";

            static String listingViewModelKey = "com.raldeto.android.screens.listing_detail.ListingDetailsViewModel";

            static String notificationViewModelKey = "com.raldeto.android.screens.home.NotificationViewModel";

            static String loginViewModelKey = "viewmodel.LoginViewModel";

            static String splashViewModelKey = "viewmodel.SplashViewModel";

            static String reachOutViewModelKey = "viewmodel.ReachOutViewModel";

            /**
             * Differs from reviewViewModelKey only by package. Both ReservationViewModel classes
             * need their own entry, and the short name alone would not tell them apart.
             */
            static String stylistReservationViewModelKey = "com.raldeto.android.screens.reservation.ReservationViewModel";

            static String onboardingSetupViewModelKey = "onboarding.setup.OnboardingSetupViewModel";

            /**
             * Differs from onboardingSetupViewModelKey only by package, so both
             * OnboardingSetupViewModel classes are keyed separately.
             */
            static String setupStylistViewModelKey = "com.raldeto.android.screens.onboarding_setup.OnboardingSetupViewModel";
        }
    }

    /**
     * Created by ActivityCImpl.fragmentComponentBuilder(). fragment(...) must be called before
     * build(), and the three parent components are fixed when the builder is created.
     */
    private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityCImpl activityCComponent;
        private Fragment fragment;

        private FragmentCBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityCImpl activityCComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityCComponent = activityCComponent;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // Null fails here with a NullPointerException; a call that never happened is caught in
            // build().
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public ScreenEntryPoint build() {
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Throws if fragment(...) was never called. Each build() returns a new FragmentCImpl,
            // and nothing is cached per fragment.
            return new FragmentCImpl(appComponent, activityRetainedComponent, activityCComponent, fragment);
        }
    }

    /**
     * Fragment-level component. Four inject methods do work, those for VerifyAccountFragment,
     * KycFragment, SignUpFragment and LoginFragment, and each of them sets the fragment's
     * ApiServiceV3. Every other inject method here has an empty body.
     */
    private static final class FragmentCImpl extends ScreenEntryPoint {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityCImpl activityCComponent;
        private final FragmentCImpl component = this;

        private FragmentCImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityCImpl activityCComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityCComponent = activityCComponent;
        }

        /**
         * Sets the api service through the fragment's members injector and returns the same
         * instance. provideApiService() runs at that moment and uses the shared Retrofit, which is
         * created on the first such call anywhere in the graph and reused afterwards.
         */
        private KycFragment injectKycFragmentMembers(KycFragment instance) {
            KycFragmentMembersInjector.injectApiService(instance, appComponent.provideApiService());
            return instance;
        }

        /**
         * Same pattern as the Kyc case: the service handed over sits on the Retrofit shared by the
         * whole application component.
         */
        private LoginFragment injectLoginFragmentMembers(LoginFragment instance) {
            LoginFragmentMembersInjector.injectApiService(instance, appComponent.provideApiService());
            return instance;
        }

        /**
         * Same pattern; the sign-up fragment gets its service only when injectSignUpFragment is
         * called.
         */
        private SignUpFragment injectSignUpFragmentMembers(SignUpFragment instance) {
            SignUpFragmentMembersInjector.injectApiService(instance, appComponent.provideApiService());
            return instance;
        }

        /**
         * Same pattern for the verification fragment.
         */
        private VerifyAccountFragment injectVerifyAccountFragmentMembers(VerifyAccountFragment instance) {
            VerifyAccountFragmentMembersInjector.injectApiService(instance, appComponent.provideApiService());
            return instance;
        }

        @Override
        public void inject(SocialFeedFragment socialFeedFragment) {

        }

        @Override
        public void inject(BookingCalendarFragment bookingCalendarFragment) {

        }

        @Override
        public void inject(ChatReservationBottomSheet chatReservationBottomSheet) {

        }

        @Override
        public void injectListingOvertimePriceFragment(ListingOvertimePriceFragment listingOvertimePriceFragment) {

        }

        @Override
        public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {

        }

        @Override
        public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {

        }

        @Override
        public void inject(ListingGoLiveSuccessFragment listingGoLiveSuccessFragment) {

        }

        @Override
        public void injectBusinessListingLandingFragment(BusinessListingLandingFragment businessListingLandingFragment) {

        }

        @Override
        public void injectBusinessAddInfoSuccessFragment(BusinessAddInfoSuccessFragment businessAddInfoSuccessFragment) {

        }

        @Override
        public void injectAllStylistReservationsFragment(AllStylistReservationsFragment allStylistReservationsFragment) {

        }

        @Override
        public void injectCancelReservationBottomSheet(CancelReservationBottomSheet cancelReservationBottomSheet) {

        }

        @Override
        public void inject(HomeFragment homeFragment) {

        }

        @Override
        public void injectAccountFragment(AccountFragment accountFragment) {

        }

        @Override
        public void inject(ListingDiscountFragment listingDiscountFragment) {

        }

        @Override
        public void injectBusinessAddMenuFragment(BusinessAddMenuFragment businessAddMenuFragment) {

        }

        @Override
        public void injectVerifyAccountFragment(VerifyAccountFragment verifyAccountFragment) {
            // Assigns the api service field. The returned instance is the same fragment, so the
            // result is not needed here.
            injectVerifyAccountFragmentMembers(verifyAccountFragment);
        }

        @Override
        public void inject(AutoCompleteSearchDialogFragment autoCompleteSearchDialogFragment) {

        }

        @Override
        public void inject(KycFragment kycFragment) {
            // Delegates to the members helper; until this call the fragment's api service field
            // has not been set by this component.
            injectKycFragmentMembers(kycFragment);
        }

        @Override
        public void injectBusinessAddOperatingTimesDialog(BusinessAddOperatingTimesDialog businessAddOperatingTimesDialog) {

        }

        @Override
        public void injectHostReservationListFragment(HostReservationListFragment hostReservationListFragment) {

        }

        @Override
        public void inject(ListingPricingNewFragment listingPricingNewFragment) {

        }

        @Override
        public void injectListingAvailabilityFragment(ListingAvailabilityFragment listingAvailabilityFragment) {

        }

        @Override
        public void injectListingAddAmenitiesFragment(ListingAddAmenitiesFragment listingAddAmenitiesFragment) {

        }

        @Override
        public void injectFragmentSubscriptionLegacyPlans(FragmentSubscriptionLegacyPlans fragmentSubscriptionLegacyPlans) {

        }

        @Override
        public void injectSplashFragment(SplashFragment splashFragment) {

        }

        @Override
        public void injectAddEducationFragment(AddEducationFragment addEducationFragment) {

        }

        @Override
        public void injectProfileMenuFragment(ProfileMenuFragment profileMenuFragment) {

        }

        @Override
        public void injectHostDashboardFragment(HostDashboardFragment hostDashboardFragment) {

        }

        @Override
        public void injectAddLicenseFragment(AddLicenseFragment addLicenseFragment) {

        }

        @Override
        public void injectListingCalendarFragment(ListingCalendarFragment listingCalendarFragment) {

        }

        @Override
        public void injectLeaveReviewFragment(LeaveReviewFragment leaveReviewFragment) {

        }

        @Override
        public void injectBusinessAddInfoFragment(BusinessAddInfoFragment businessAddInfoFragment) {

        }

        @Override
        public void injectReservationFiltersFragment(ReservationFiltersFragment reservationFiltersFragment) {

        }

        @Override
        public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {

        }

        @Override
        public void injectSignUpFragment(SignUpFragment signUpFragment) {
            // Same delegation as the other three fragments that receive an api service.
            injectSignUpFragmentMembers(signUpFragment);
        }

        @Override
        public void inject(ChatListFragment chatListFragment) {

        }

        @Override
        public void inject(ContextMenuBottomSheet contextMenuBottomSheet) {

        }

        @Override
        public void injectListingAddMenuFragment(ListingAddMenuFragment listingAddMenuFragment) {

        }

        @Override
        public void injectFragmentSubscriptionPlans(FragmentSubscriptionPlans fragmentSubscriptionPlans) {

        }

        @Override
        public void inject(SetupIntroFragment setupIntroFragment) {

        }

        @Override
        public void injectListingReservationPolicyFragment(ListingReservationPolicyFragment listingReservationPolicyFragment) {

        }

        @Override
        public void inject(BookingIntroduceYourself bookingIntroduceYourself) {

        }

        @Override
        public void injectLoginFragment(LoginFragment loginFragment) {
            // Same delegation; the login fragment and LoginViewModel (case 13) both end up using
            // services from provideApiService().
            injectLoginFragmentMembers(loginFragment);
        }

        @Override
        public void injectListingAddRentalBasicsFragment(ListingAddRentalBasicsFragment listingAddRentalBasicsFragment) {

        }

        @Override
        public void injectListingAddPhotosFragment(ListingAddPhotosFragment listingAddPhotosFragment) {

        }

        @Override
        public void inject(BookingSetScheduleFragment bookingSetScheduleFragment) {

        }

        @Override
        public void injectCancelPremiumBottomSheet(CancelPremiumBottomSheet cancelPremiumBottomSheet) {

        }

        @Override
        public void injectStylistReservationListFragment(StylistReservationListFragment stylistReservationListFragment) {

        }

        @Override
        public void inject(RequestSentFragment requestSentFragment) {

        }

        @Override
        public void inject(AddPayoutFragment addPayoutFragment) {

        }

        @Override
        public void injectListingInfoFragment(ListingInfoFragment listingInfoFragment) {

        }

        @Override
        public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {

        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the parent activity component. A fragment's view models therefore get
            // the same flag rules and the same view-model parents as its activity's, though each
            // call still builds a new factory object.
            return activityCComponent.getHiltInternalFactoryFactory();
        }
    }

    /**
     * Both savedStateHandle(...) and viewModelLifecycle(...) must be called before build(). The
     * only parents are the application and retained components, so view models can reach the
     * networking singletons but no activity or fragment.
     */
    private static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private SavedStateHandle savedStateOwner;
        private dagger.hilt.android.ViewModelLifecycle viewModelModule;

        private ViewModelCBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateOwner) {
            // Null fails at once here with a NullPointerException.
            this.savedStateOwner = dagger.internal.Preconditions.checkNotNull(savedStateOwner);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelModule) {
            // Null fails at once here with a NullPointerException.
            this.viewModelModule = dagger.internal.Preconditions.checkNotNull(viewModelModule);
            return this;
        }

        @Override
        public FragmentEntryPoint build() {
            // The checks run in order, so a builder missing both values reports the
            // SavedStateHandle one first.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateOwner, SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelModule, dagger.hilt.android.ViewModelLifecycle.class);
            // Each build() makes a new ViewModelCImpl and, through its initialize, 19 new provider
            // objects.
            return new ViewModelCImpl(appComponent, activityRetainedComponent, savedStateOwner, viewModelModule);
        }
    }

    /**
     * One instance per view-model component build. Its providers are not wrapped in DoubleCheck,
     * so each get() constructs a new view model and new api wrappers; keeping a view model across
     * calls is up to whatever holds the returned object.
     */
    private static final class ViewModelCImpl extends FragmentEntryPoint {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        /**
         * Passed to every SwitchingProvider, so get() can call the create methods of this
         * instance.
         */
        private final ViewModelCImpl component = this;
        /**
         * Field names do not always follow the type: reservationListViewModelProvider holds
         * CreateBusinessListingViewModel and hostViewModelProvider holds MonetizationViewModel.
         * The id given in initialize and the matching case in SwitchingProvider decide what gets
         * built.
         */
        private dagger.internal.Provider<booking.viewmodel.BookingViewModel> bookingViewModelProvider;
        private dagger.internal.Provider<chat.ChatViewModel> calendarViewModelProvider;
        private dagger.internal.Provider<com.raldeto.android.screens.listing_detail.ContactHostViewModel> listingDetailViewModelProvider;
        private dagger.internal.Provider<app.binding.component.CreateBusinessListingViewModel> reservationListViewModelProvider;
        private dagger.internal.Provider<HomeViewModel> homeViewModelProvider;
        private dagger.internal.Provider<viewmodel.HostDashboardViewModel> chatViewModelProvider;
        private dagger.internal.Provider<com.raldeto.android.screens.info_components.InfoComponentViewModel> infoComponentViewModelProvider;
        private dagger.internal.Provider<ListingDetailsViewModel> listingViewModelProvider;
        private dagger.internal.Provider<app.monetization.MonetizationViewModel> hostViewModelProvider;
        private dagger.internal.Provider<com.raldeto.android.screens.home.SocialFeedViewModel> socialFeedViewModelProvider;
        private dagger.internal.Provider<com.raldeto.android.screens.home.NotificationViewModel> notificationViewModelProvider;
        private dagger.internal.Provider<com.raldeto.android.screens.profile.ProfileViewModel> profileViewModelProvider;
        private dagger.internal.Provider<reservation.ReservationViewModel> reviewViewModelProvider;
        private dagger.internal.Provider<viewmodel.LoginViewModel> loginViewModelProvider;
        private dagger.internal.Provider<viewmodel.SplashViewModel> splashViewModelProvider;
        private dagger.internal.Provider<viewmodel.ReachOutViewModel> reachOutViewModelProvider;
        private dagger.internal.Provider<com.raldeto.android.screens.reservation.ReservationViewModel> stylistReservationViewModelProvider;
        private dagger.internal.Provider<onboarding.setup.OnboardingSetupViewModel> onboardingSetupViewModelProvider;
        private dagger.internal.Provider<com.raldeto.android.screens.onboarding_setup.OnboardingSetupViewModel> setupStylistViewModelProvider;

        private ViewModelCImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateOwner, dagger.hilt.android.ViewModelLifecycle viewModelModule) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // Must finish before getHiltViewModelMap() is used, because until then every provider
            // field is null and ImmutableMap.Builder rejects null values with a
            // NullPointerException. The constructor runs it first, which meets that need.
            initialize(savedStateOwner, viewModelModule);

        }

        /**
         * The only caller of provideSecondaryApiService(). The first booking view model therefore
         * also creates the secondary Retrofit; no other case touches it.
         */
        private StylistReservationApi createBookingApi() {
            return new StylistReservationApi(appComponent.provideApiService(), appComponent.provideSecondaryApiService());
        }

        /**
         * Called only by case 1; each call makes a new ChatApi around the primary service.
         */
        private ChatApi createCalendarApi() {
            return new ChatApi(appComponent.provideApiService());
        }

        /**
         * Called only by case 3, for CreateBusinessListingViewModel.
         */
        private BusinessListingApi createListingApi() {
            return new BusinessListingApi(appComponent.provideApiService());
        }

        /**
         * Called only by case 4, for HomeViewModel.
         */
        private HomeApi createHomeApi() {
            return new HomeApi(appComponent.provideApiService());
        }

        /**
         * Builds a HostDashboardApi. Cases 5 and 15 both call it, and each gets its own instance.
         */
        private HostDashboardApi createChatApi() {
            return new HostDashboardApi(appComponent.provideApiService());
        }

        /**
         * Called only by case 6, for InfoComponentViewModel.
         */
        private ListingReviewApi createInfoApi() {
            return new ListingReviewApi(appComponent.provideApiService());
        }

        /**
         * Called by cases 12 and 16, the two ReservationViewModel classes, each of which gets a
         * new instance.
         */
        private ReviewApi createReviewApi() {
            return new ReviewApi(appComponent.provideApiService());
        }

        /**
         * Builds a FollowerApi. Cases 2 and 7 both call it, each getting a separate instance.
         */
        private FollowerApi createListingDetailApi() {
            return new FollowerApi(appComponent.provideApiService());
        }

        /**
         * Builds a SubscriptionApi; called only by case 8, for MonetizationViewModel.
         */
        private SubscriptionApi createHostApi() {
            return new SubscriptionApi(appComponent.provideApiService());
        }

        /**
         * Called by cases 9 and 10, so SocialFeedViewModel and NotificationViewModel never share
         * one SocialApi.
         */
        private SocialApi createSocialApi() {
            return new SocialApi(appComponent.provideApiService());
        }

        /**
         * Builds a ProfileRepository; called only by case 11.
         */
        private ProfileRepository createProfileApi() {
            return new ProfileRepository(appComponent.provideApiService());
        }

        /**
         * Called by cases 17 and 18, each getting its own repository.
         */
        private repository.OnboardingRepository createOnboardingRepository() {
            return new repository.OnboardingRepository(appComponent.provideApiService());
        }

        /**
         * Each id here must match the case in SwitchingProvider.get that builds this field's type.
         * The cast there is unchecked, so a swapped id only fails with a ClassCastException where
         * the view model is used. An id of 19 or more reaches the AssertionError.
         */
        private void initialize(SavedStateHandle savedStateOwner, dagger.hilt.android.ViewModelLifecycle viewModelModule) {
            // No provider holds an instance yet: nothing is built until get() runs, so these
            // assignments cost only 19 small objects.
            this.bookingViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 0);
            this.calendarViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 1);
            this.listingDetailViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 2);
            this.reservationListViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 3);
            this.homeViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 4);
            this.chatViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 5);
            this.infoComponentViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 6);
            this.listingViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 7);
            this.hostViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 8);
            this.socialFeedViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 9);
            this.notificationViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 10);
            this.profileViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 11);
            this.reviewViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 12);
            this.loginViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 13);
            this.splashViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 14);
            this.reachOutViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 15);
            this.stylistReservationViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 16);
            this.onboardingSetupViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 17);
            this.setupStylistViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, component, 18);

        }

        /**
         * These 19 pairs line up one for one with featureFlagMap. Each name must equal that map's
         * key for the same view model. The map is rebuilt on every call, but the provider fields
         * are the same objects each time.
         */
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Worked lookup: a request for NotificationViewModel matches
            // socialFeedViewModelClassName, whose string is that class's name, and yields
            // notificationViewModelProvider, whose get() runs case 10. The raw casts are
            // unchecked, so a provider paired with the wrong name fails only where the resulting
            // view model is used.
            return dagger.internal.LazyClassKeyMap.of(com.google.common.collect.ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(19).put(ViewModelClassNames.bookingViewModelClassName, (javax.inject.Provider) this.bookingViewModelProvider).put(ViewModelClassNames.calendarViewModelClassName, (javax.inject.Provider) this.calendarViewModelProvider).put(ViewModelClassNames.listingDetailHostClassName, (javax.inject.Provider) this.listingDetailViewModelProvider).put(ViewModelClassNames.reservationListViewModelClassName, (javax.inject.Provider) this.reservationListViewModelProvider).put(ViewModelClassNames.homeViewModelClassName, (javax.inject.Provider) this.homeViewModelProvider).put(ViewModelClassNames.chatViewModelClassName, (javax.inject.Provider) this.chatViewModelProvider).put(ViewModelClassNames.infoComponentViewModelClassName, (javax.inject.Provider) this.infoComponentViewModelProvider).put(ViewModelClassNames.listingDetailViewModelClassName, (javax.inject.Provider) this.listingViewModelProvider).put(ViewModelClassNames.hostViewModelClassName, (javax.inject.Provider) this.hostViewModelProvider).put(ViewModelClassNames.socialViewModelClassName, (javax.inject.Provider) this.socialFeedViewModelProvider).put(ViewModelClassNames.socialFeedViewModelClassName, (javax.inject.Provider) this.notificationViewModelProvider).put(ViewModelClassNames.profileViewModelClassName, (javax.inject.Provider) this.profileViewModelProvider).put(ViewModelClassNames.reviewViewModelClassName, (javax.inject.Provider) this.reviewViewModelProvider).put(ViewModelClassNames.loginViewModelClassName, (javax.inject.Provider) this.loginViewModelProvider).put(ViewModelClassNames.splashViewModelClassName, (javax.inject.Provider) this.splashViewModelProvider).put(ViewModelClassNames.reachOutViewModelClassName, (javax.inject.Provider) this.reachOutViewModelProvider).put(ViewModelClassNames.stylistReservationViewModelClassName, (javax.inject.Provider) this.stylistReservationViewModelProvider).put(ViewModelClassNames.onboardingSetupViewModelClassName, (javax.inject.Provider) this.onboardingSetupViewModelProvider).put(ViewModelClassNames.setupStylistViewModelClassName, (javax.inject.Provider) this.setupStylistViewModelProvider).build());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty on every call, so no view model here is built with assisted arguments.
            return
                com.google.common.collect.ImmutableMap.of();
        }

        /**
         * Holds the same 19 strings as ViewModelKeys under different field names. For example,
         * listingDetailViewModelClassName holds ListingDetailsViewModel while
         * listingDetailViewModelKey holds ContactHostViewModel. A renamed view-model class must be
         * updated in both holders.
         */
        private static final class ViewModelClassNames {
            static String listingDetailViewModelClassName = "com.raldeto.android.screens.listing_detail.ListingDetailsViewModel";

            static String bookingViewModelClassName = "booking.viewmodel.BookingViewModel";

            static String chatViewModelClassName = "viewmodel.HostDashboardViewModel";

            static String socialViewModelClassName = "com.raldeto.android.screens.home.SocialFeedViewModel";

            static String reviewViewModelClassName = "reservation.ReservationViewModel";

            static String calendarViewModelClassName = "chat.ChatViewModel";

            static String homeViewModelClassName = "com.raldeto.android.screens.home.HomeViewModel";

            static String listingDetailHostClassName = "com.raldeto.android.screens.listing_detail.ContactHostViewModel";

            static String reservationListViewModelClassName = "app.binding.component.CreateBusinessListingViewModel";

            static String hostViewModelClassName = "app.monetization.MonetizationViewModel";

            static String socialFeedViewModelClassName = "com.raldeto.android.screens.home.NotificationViewModel";

            static String infoComponentViewModelClassName = "com.raldeto.android.screens.info_components.InfoComponentViewModel";

            static String profileViewModelClassName = "com.raldeto.android.screens.profile.ProfileViewModel";

            static String loginViewModelClassName = "viewmodel.LoginViewModel";

            static String splashViewModelClassName = "viewmodel.SplashViewModel";

            static String reachOutViewModelClassName = "viewmodel.ReachOutViewModel";

            static String stylistReservationViewModelClassName = "com.raldeto.android.screens.reservation.ReservationViewModel";

            static String onboardingSetupViewModelClassName = "onboarding.setup.OnboardingSetupViewModel";

            static String setupStylistViewModelClassName = "com.raldeto.android.screens.onboarding_setup.OnboardingSetupViewModel";
        }

        /**
         * One class serves all 19 view-model fields, choosing what to build by providerId. It
         * keeps the component references so each case can reach the create methods,
         * provideApiService() and the shared NetworkHelper.
         */
        private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ViewModelCImpl viewModelComponent;
            private final int providerId;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ViewModelCImpl viewModelComponent, int providerId) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The ids are the ones given in initialize: 0 booking through 18 the stylist setup.
                switch (providerId) {
                    // Every case that passes sessionManagerProvider.get() receives the same
                    // NetworkHelper, because that provider is a DoubleCheck singleton on the
                    // application component.
                    case 0:

                        return (T) new booking.viewmodel.BookingViewModel(viewModelComponent.createBookingApi(), appComponent.sessionManagerProvider.get());

                    case 1:

                        return (T) new chat.ChatViewModel(viewModelComponent.createCalendarApi());

                    case 2:

                        // Takes a FollowerApi from createListingDetailApi, as case 7 does.
                        return (T) new com.raldeto.android.screens.listing_detail.ContactHostViewModel(viewModelComponent.createListingDetailApi(), appComponent.sessionManagerProvider.get());

                    case 3:

                        return (T) new app.binding.component.CreateBusinessListingViewModel(viewModelComponent.createListingApi(), appComponent.sessionManagerProvider.get());

                    case 4:

                        return (T) new HomeViewModel(viewModelComponent.createHomeApi(), appComponent.sessionManagerProvider.get());

                    case 5:

                        return (T) new viewmodel.HostDashboardViewModel(viewModelComponent.createChatApi());

                    case 6:

                        return (T) new com.raldeto.android.screens.info_components.InfoComponentViewModel(viewModelComponent.createInfoApi());

                    case 7:

                        return (T) new ListingDetailsViewModel(viewModelComponent.createListingDetailApi(), appComponent.sessionManagerProvider.get());

                    case 8:

                        return (T) new app.monetization.MonetizationViewModel(viewModelComponent.createHostApi());

                    case 9:

                        return (T) new com.raldeto.android.screens.home.SocialFeedViewModel(viewModelComponent.createSocialApi());

                    case 10:

                        // Gets its own SocialApi, separate from the one case 9 builds.
                        return (T) new com.raldeto.android.screens.home.NotificationViewModel(viewModelComponent.createSocialApi());

                    case 11:

                        return (T) new com.raldeto.android.screens.profile.ProfileViewModel(viewModelComponent.createProfileApi(), appComponent.sessionManagerProvider.get());

                    case 12:

                        return (T) new reservation.ReservationViewModel(viewModelComponent.createReviewApi());

                    case 13:
                        // Takes the api service itself rather than a wrapper, as case 14 does; the
                        // service comes from the same shared Retrofit.
                        return (T) new viewmodel.LoginViewModel(appComponent.provideApiService(), appComponent.sessionManagerProvider.get());

                    case 14:
                        return (T) new viewmodel.SplashViewModel(appComponent.provideApiService(), appComponent.sessionManagerProvider.get());

                    case 15:
                        // Uses the same wrapper type as case 5, as a separate instance.
                        return (T) new viewmodel.ReachOutViewModel(viewModelComponent.createChatApi());

                    case 16:
                        return (T) new com.raldeto.android.screens.reservation.ReservationViewModel(viewModelComponent.createReviewApi());

                    case 17:
                        // Each of the two onboarding setup classes receives a new
                        // OnboardingRepository.
                        return (T) new onboarding.setup.OnboardingSetupViewModel(viewModelComponent.createOnboardingRepository());

                    case 18:
                        return (T) new com.raldeto.android.screens.onboarding_setup.OnboardingSetupViewModel(viewModelComponent.createOnboardingRepository());

                    default:
                        // Reached only by an id outside 0 to 18.
                        throw new AssertionError(providerId);
                }

            }
        }


    }

    /**
     * Created by AppComponentImpl.retainedComponentBuilder(). savedStateHandleHolder(...) must be
     * called before build(), and null is rejected in that setter.
     */
    private static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponent;
        private dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycleModule;

        private ActivityRetainedCBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycleModule) {
            this.lifecycleModule = dagger.internal.Preconditions.checkNotNull(lifecycleModule);
            return this;
        }

        @Override
        public ManagerEntryPoint build() {
            dagger.internal.Preconditions.checkBuilderRequirement(lifecycleModule, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
            // Throws if the holder was never set. Each build() gives a new retained component with
            // its own lifecycle singleton.
            return new ActivityRetainedComponentImpl(appComponent, lifecycleModule);
        }
    }

    /**
     * Sits between the application component and the activity components. Its one piece of state
     * is an ActivityRetainedLifecycle that is built lazily.
     */
    private static final class ActivityRetainedComponentImpl extends ManagerEntryPoint {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl component = this;
        private dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponent, dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycleModule) {
            this.appComponent = appComponent;
            initialize(lifecycleModule);

        }

        private void initialize(dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycleModule) {
            // DoubleCheck makes the lifecycle a singleton for this component: the first
            // getActivityRetainedLifecycle() call creates it, and later calls, including calls
            // from other threads, return the same object.
            this.activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(appComponent, component, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Passes this component to each activity builder, so every activity component built
            // from it shares the same retained lifecycle.
            return new ActivityCBuilder(appComponent, component);
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycleProvider.get();
        }

        private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int providerId;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int providerId) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0:

                        // Id 0 is the only case; any other id reaches the AssertionError below.
                        return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        throw new AssertionError(providerId);
                }

            }
        }
    }

    /**
     * Root of the graph and owner of the networking singletons. All five providers are wrapped in
     * DoubleCheck, so each object is built at most once per AppComponentImpl, on first use, and
     * then reused by every lower component.
     */
    private static final class AppComponentImpl extends ActivityEntryPoint {
        private final network.NetworkModule serviceModule;
        private final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;
        private final AppComponentImpl component = this;
        private dagger.internal.Provider<com.google.gson.Gson> gsonProvider;
        private dagger.internal.Provider<retrofit2.Retrofit> retrofitProvider;
        private dagger.internal.Provider<retrofit2.Retrofit> secondaryRetrofitProvider;
        /**
         * Holds the NetworkHelper built by case 4 from the application Context, one per
         * application component. It is the second constructor argument of several view models.
         */
        private dagger.internal.Provider<NetworkHelper> sessionManagerProvider;


        /**
         * Shared by both Retrofit instances, ids 0 and 3, so they use one OkHttp client.
         */
        private dagger.internal.Provider<OkHttpClient> networkClientProvider;



        private AppComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule appModule, network.NetworkModule serviceModule) {

            this.serviceModule = serviceModule;
            this.appModule = appModule;
            // Creates providers only; nothing network-related is built here.
            initialize(appModule, serviceModule);
        }

        /**
         * Each call asks ApiServiceFactory again with the shared Retrofit; whether that gives a
         * new service object is up to the factory. Callers include the four fragment injectors,
         * cases 13 and 14, apiService() and every create method that uses the primary service.
         */
        private ApiServiceV3 provideApiService() {
            return network.ApiServiceFactory.provide(serviceModule, retrofitProvider.get());
        }

        private void initialize(dagger.hilt.android.internal.modules.ApplicationContextModule appModule, network.NetworkModule serviceModule) {
            // The order of these assignments is not a dependency order. The Retrofit case reads
            // networkClientProvider and gsonProvider only when get() runs, so all five just need
            // to be set before the first get(), which the constructor guarantees.
            this.networkClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(component, 1));
            this.gsonProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.google.gson.Gson>(component, 2));
            this.retrofitProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<retrofit2.Retrofit>(component, 0));
            this.secondaryRetrofitProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<retrofit2.Retrofit>(component, 3));
            this.sessionManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<NetworkHelper>(component, 4));
        }


        @Override
        public void inject(RaldeTo raldeTo) {

        }

        @Override
        public ApiServiceV3 apiService() {
            // Same path the fragments use: each call goes through provideApiService() with the
            // cached Retrofit.
            return provideApiService();
        }



        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each retained component built from this builder keeps a reference to this component,
            // and so to its singletons.
            return new ActivityRetainedCBuilder(component);
        }


        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns an empty set on every call, so no entry is contributed for this Hilt
            // setting.
            return
                com.google.common.collect.ImmutableSet.of();
        }

        private ApiServiceV3 provideSecondaryApiService() {
            // Builds on the secondary Retrofit, which is created on the first call; the only
            // caller is createBookingApi.
            return network.SecondaryApiServiceFactory.provide(serviceModule, secondaryRetrofitProvider.get());
        }

        /**
         * A single provider class behind all five singletons, chosen by id. Because the
         * DoubleCheck wrappers cache results, each case here runs at most once per id per
         * component.
         */
        private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
            private final AppComponentImpl component;
            private final int providerId;

            SwitchingProvider(AppComponentImpl component, int providerId) {
                this.component = component;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0: {

                        // Building Retrofit first pulls the OkHttp client and Gson through their
                        // own providers, so asking only for Retrofit creates all three.
                        // RetrofitConfigFactory.provide is called directly rather than through a
                        // cached provider.
                        return (T) network.RetrofitFactory.provide(component.serviceModule, component.networkClientProvider.get(), network.RetrofitConfigFactory.provide(component.serviceModule), component.gsonProvider.get());
                    }

                    case 1: {

                        // One client feeds both Retrofit builds, since networkClientProvider
                        // caches the result of this case.
                        return (T) network.NetworkClientFactory.provide(component.serviceModule);
                    }

                    case 2: {
                        return (T) network.GsonFactory.provide(component.serviceModule);
                    }

                    case 3: {

                        // Unlike case 0, no Gson is passed, so asking only for the secondary
                        // Retrofit never creates Gson.
                        return (T) network.SecondaryRetrofitFactory.provide(component.serviceModule, component.networkClientProvider.get(), network.RetrofitConfigFactory.provide(component.serviceModule));
                    }

                    case 4: {

                        // Uses the application Context from appModule rather than any activity, so
                        // the helper does not hold an activity while this component lives.
                        return (T) new NetworkHelper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
                    }

                    default:
                        // Reached only by an id outside 0 to 4; initialize uses exactly those five
                        // ids.
                        throw new AssertionError(providerId);
                }
            }
        }





    }
}
