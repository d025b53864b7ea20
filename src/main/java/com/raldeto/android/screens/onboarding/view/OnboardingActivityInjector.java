/*
 * Entry point that HiltOnboardingActivity casts its component to in order to inject an
 * OnboardingActivity.
 */
package com.raldeto.android.screens.onboarding.view;

public interface OnboardingActivityInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
