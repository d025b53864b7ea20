/*
 * Declares the callback a component uses to inject EditProfileFragment's dependencies.
 */
package com.raldeto.android.screens.profile.fragments;

public interface EditProfileFragmentInjector {
    void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
