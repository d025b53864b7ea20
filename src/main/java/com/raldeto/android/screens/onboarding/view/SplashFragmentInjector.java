/*
 * Entry point that Hilt_SplashFragment casts its component to in order to inject a SplashFragment.
 */
package com.raldeto.android.screens.onboarding.view;

public interface SplashFragmentInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
