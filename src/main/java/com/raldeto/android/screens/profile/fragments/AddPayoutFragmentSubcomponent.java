package com.raldeto.android.screens.profile.fragments;

/**
 * Hilt_AddPayoutFragment casts f()'s result to this before calling inject.
 */
public interface AddPayoutFragmentSubcomponent {
    void inject(AddPayoutFragment fragment);
}
