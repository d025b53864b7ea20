/*
 * Static helper that stores the given ApiServiceV3 in a LoginFragment's apiService field exactly
 * as passed, null included.
 */
package com.raldeto.android.screens.onboarding.view;

import com.raldeto.android.data.api.ApiServiceV3;

public final class LoginFragmentMembersInjector {
  public static void injectApiService(LoginFragment instance, ApiServiceV3 apiService) {
    instance.apiService = apiService;
  }
}
