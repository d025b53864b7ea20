/*
 * Assigns the given ApiServiceV3 directly to KycFragment's apiService field; a null argument is
 * stored as is.
 */
package com.raldeto.android.screens.onboarding_setup.view;

import com.raldeto.android.data.api.ApiServiceV3;

public final class KycFragmentMembersInjector {

    public static void injectApiService(KycFragment fragment, ApiServiceV3 apiService) {
        fragment.apiService = apiService;
    }
}
