/*
 * Declares the callback a component uses to inject AddEducationFragment's dependencies.
 */
package com.raldeto.android.screens.profile.fragments;

public interface AddEducationFragmentInjector {
    void injectAddEducationFragment(AddEducationFragment addEducationFragment);
}
