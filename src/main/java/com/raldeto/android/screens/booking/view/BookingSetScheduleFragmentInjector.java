/*
 * Member-injection entry point that Hilt_BookingSetScheduleFragment.inject casts its component to.
 */
package com.raldeto.android.screens.booking.view;

public interface BookingSetScheduleFragmentInjector {
    void inject(BookingSetScheduleFragment instance);
}
