/*
 * Declares the member-injection call that Hilt_SocialFeedFragment.inject makes on its fragment
 * component.
 */
package com.raldeto.android.screens.home.view;

public interface SocialFeedFragmentInjector {
    void inject(SocialFeedFragment fragment);
}
