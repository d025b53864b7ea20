package com.raldeto.android.screens.onboarding.view;

import com.raldeto.android.data.api.ApiServiceV3;

import e9.b_2;

public final class VerifyAccountFragmentMembersInjector implements b_2<VerifyAccountFragment> {
  public static void injectApiService(VerifyAccountFragment instance, ApiServiceV3 apiService) {
    instance.apiService = apiService;
  }
}
