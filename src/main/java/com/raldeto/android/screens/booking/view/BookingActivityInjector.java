/*
 * Member-injection entry point that Hilt_BookingActivity.inject casts its component to.
 */
package com.raldeto.android.screens.booking.view;

public interface BookingActivityInjector {
  void inject(BookingActivity instance);
}
