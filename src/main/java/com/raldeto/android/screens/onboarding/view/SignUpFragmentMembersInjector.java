package com.raldeto.android.screens.onboarding.view;

import com.raldeto.android.data.api.ApiServiceV3;

import dagger.MembersInjector;

public final class SignUpFragmentMembersInjector implements MembersInjector<SignUpFragment> {
  public static void injectApiService(SignUpFragment instance, ApiServiceV3 apiService) {
    instance.apiService = apiService;
  }
}
