/*
 * Declares the callback a component uses to inject AddLicenseFragment's dependencies.
 */
package com.raldeto.android.screens.profile.fragments;

public interface AddLicenseFragmentInjector {
    void injectAddLicenseFragment(AddLicenseFragment addLicenseFragment);
}
