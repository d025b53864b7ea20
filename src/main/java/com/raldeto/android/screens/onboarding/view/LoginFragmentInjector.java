/*
 * Entry point that Hilt_LoginFragment casts its component to in order to inject a LoginFragment.
 */
package com.raldeto.android.screens.onboarding.view;

public interface LoginFragmentInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
