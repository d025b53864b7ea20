/*
 * Component type that Hilt_KycFragment casts to when injecting a KycFragment.
 */
package com.raldeto.android.screens.onboarding_setup.view;

public interface KycFragmentSubcomponent {
    void inject(KycFragment fragment);
}
