/*
 * Declares the member-injection call that Hilt_HomeFragment.inject makes on its fragment
 * component.
 */
package com.raldeto.android.screens.home.view;

public interface HomeFragmentInjector {
    void inject(HomeFragment fragment);
}
