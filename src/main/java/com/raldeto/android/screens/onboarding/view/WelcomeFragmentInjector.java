/*
 * Entry point that Hilt_WelcomeFragment casts its component to in order to inject a
 * WelcomeFragment.
 */
package com.raldeto.android.screens.onboarding.view;

public interface WelcomeFragmentInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
