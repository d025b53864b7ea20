/*
 * Static helper that stores the given ApiServiceV3 in a VerifyAccountFragment's apiService field
 * exactly as passed, null included.
 */
package com.raldeto.android.screens.onboarding.view;

import com.raldeto.android.data.api.ApiServiceV3;

public final class VerifyAccountFragmentMembersInjector {
  public static void injectApiService(VerifyAccountFragment instance, ApiServiceV3 apiService) {
    instance.apiService = apiService;
  }
}
