/*
 * Entry point that Hilt_SignUpFragment casts its component to in order to inject a SignUpFragment.
 */
package com.raldeto.android.screens.onboarding.view;

public interface SignUpFragmentInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
