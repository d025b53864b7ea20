/*
 * Member-injection entry point that Hilt_InsuranceInfoActivity.inject casts its component to.
 */
package com.raldeto.android.screens.booking.view;

public interface InsuranceInfoActivityInjector {
    void inject(InsuranceInfoActivity instance);
}
