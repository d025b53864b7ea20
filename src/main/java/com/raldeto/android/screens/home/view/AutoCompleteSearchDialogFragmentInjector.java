/*
 * Declares the member-injection call that Hilt_AutoCompleteSearchDialogFragment.inject makes on
 * its component.
 */
package com.raldeto.android.screens.home.view;

public interface AutoCompleteSearchDialogFragmentInjector {
    void inject(AutoCompleteSearchDialogFragment fragment);
}
