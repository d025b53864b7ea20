package com.raldeto.android.screens.onboarding.view;

import com.raldeto.android.data.api.ApiServiceV3;

import dagger.MembersInjector;

public final class VerifyAccountFragmentMembersInjector implements MembersInjector<VerifyAccountFragment> {
  public static void injectApiService(VerifyAccountFragment instance, ApiServiceV3 apiService) {
    instance.apiService = apiService;
  }
}
