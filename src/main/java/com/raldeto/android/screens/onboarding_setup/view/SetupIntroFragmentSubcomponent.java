/*
 * Injection entry that Hilt_SetupIntroFragment casts its component to, once per fragment.
 */
package com.raldeto.android.screens.onboarding_setup.view;

public interface SetupIntroFragmentSubcomponent {
    void inject(SetupIntroFragment fragment);
}
