package com.raldeto.android.screens.profile;

/**
 * Hilt_ProfileActivity casts f()'s result to this before injecting.
 */
public interface ProfileActivitySubcomponent {
    void inject(ProfileActivity activity);
}
