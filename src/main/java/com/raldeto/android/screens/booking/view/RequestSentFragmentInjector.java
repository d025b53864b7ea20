/*
 * Member-injection entry point that Hilt_RequestSentFragment.inject casts its component to.
 */
package com.raldeto.android.screens.booking.view;

public interface RequestSentFragmentInjector {
    void inject(RequestSentFragment instance);
}
