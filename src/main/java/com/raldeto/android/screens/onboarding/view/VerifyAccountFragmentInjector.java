/*
 * Entry point that Hilt_VerifyAccountFragment casts its component to in order to inject a
 * VerifyAccountFragment.
 */
package com.raldeto.android.screens.onboarding.view;

public interface VerifyAccountFragmentInjector {
  void injectVerifyAccountFragment(VerifyAccountFragment verifyAccountFragment);
}
