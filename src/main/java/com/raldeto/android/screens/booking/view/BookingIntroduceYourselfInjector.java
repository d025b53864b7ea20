/*
 * Member-injection entry point that Hilt_BookingIntroduceYourself.inject casts its component to.
 */
package com.raldeto.android.screens.booking.view;

public interface BookingIntroduceYourselfInjector {
    void inject(BookingIntroduceYourself instance);
}
