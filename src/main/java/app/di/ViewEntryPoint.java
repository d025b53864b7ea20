/*
 * Gathers the injection interfaces from the booking, chat, home, info components, listing detail,
 * onboarding, onboarding setup and profile packages, plus ImageViewerCallback, into one abstract
 * type. Hilt's ActivityComponent, its activity view model factory entry point and the fragment
 * component builder entry point are joined as well. The same object therefore serves as the
 * activity-level component and also exposes the way to build fragment components.
 */
package app.di;

import com.raldeto.android.screens.booking.view.BookingActivityInjector;
import com.raldeto.android.screens.booking.view.InsuranceInfoActivityInjector;
import com.raldeto.android.screens.chat.view.ArchivedChatActivityInjector;
import com.raldeto.android.screens.chat.view.ChatActivityInjector;
import com.raldeto.android.screens.home.view.HomeActivityInjector;
import com.raldeto.android.screens.info_components.InfoComponentActivityInjector;
import com.raldeto.android.screens.listing_detail.ContactHostActivityInjector;
import com.raldeto.android.screens.listing_detail.FollowersActivityInjector;
import com.raldeto.android.screens.listing_detail.ListingDetailsActivityInjector;
import com.raldeto.android.screens.onboarding.view.OnboardingActivityInjector;
import com.raldeto.android.screens.onboarding_setup.view.UserSetupActivitySubcomponent;
import com.raldeto.android.screens.profile.EditProfileActivitySubcomponent;
import com.raldeto.android.screens.profile.ProfileActivitySubcomponent;
import com.raldeto.android.utils.ImageViewerCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * ImageViewerCallback is the one joined type with neither an Injector nor a Subcomponent suffix.
 * Like the others, its abstract methods must be implemented by a concrete subclass, since this
 * class declares none.
 */
public abstract class ViewEntryPoint implements BookingActivityInjector,
    InsuranceInfoActivityInjector,
    ArchivedChatActivityInjector,
    ChatActivityInjector,
    HomeActivityInjector,
    InfoComponentActivityInjector,
    ContactHostActivityInjector,
    FollowersActivityInjector,
    ListingDetailsActivityInjector,
    OnboardingActivityInjector,
    UserSetupActivitySubcomponent,
    EditProfileActivitySubcomponent,
    ProfileActivitySubcomponent,
    ImageViewerCallback,dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,FragmentComponentManager.FragmentComponentBuilderEntryPoint,dagger.hilt.internal.GeneratedComponent {
}
