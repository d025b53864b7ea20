package com.raldeto.android.screens.onboarding.view;

import com.raldeto.android.data.api.ApiServiceV3;

import e9.b_2;

public final class SignUpFragmentMembersInjector implements b_2<SignUpFragment> {
  public static void injectApiService(SignUpFragment instance, ApiServiceV3 apiService) {
    instance.apiService = apiService;
  }
}
