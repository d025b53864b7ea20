package com.raldeto.android.screens.profile.fragments;

public interface ProfileMenuFragmentInjector {
    /**
     * Hilt_ProfileMenuFragment casts its component to this and calls it once.
     */
    void injectProfileMenuFragment(ProfileMenuFragment profileMenuFragment);
}
