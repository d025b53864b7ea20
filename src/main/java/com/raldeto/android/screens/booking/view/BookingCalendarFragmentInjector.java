/*
 * Member-injection entry point that Hilt_BookingCalendarFragment.inject casts its component to.
 */
package com.raldeto.android.screens.booking.view;

public interface BookingCalendarFragmentInjector {
    void inject(BookingCalendarFragment instance);
}
