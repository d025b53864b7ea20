/*
 * Declares the member-injection call that Hilt_HomeActivity.inject makes on its activity
 * component.
 */
package com.raldeto.android.screens.home.view;

public interface HomeActivityInjector {
    void inject(HomeActivity activity);
}
