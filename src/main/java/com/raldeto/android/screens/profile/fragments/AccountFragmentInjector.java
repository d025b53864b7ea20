/*
 * Declares the callback a component uses to inject AccountFragment's dependencies.
 */
package com.raldeto.android.screens.profile.fragments;

public interface AccountFragmentInjector {
    void injectAccountFragment(AccountFragment accountFragment);
}
