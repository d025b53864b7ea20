/*
 * Declares the callback a component uses to inject ChangePasswordFragment's dependencies.
 */
package com.raldeto.android.screens.profile.fragments;

public interface ChangePasswordFragmentInjector {
    void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
