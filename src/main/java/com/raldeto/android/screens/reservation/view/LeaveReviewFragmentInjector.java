/*
 * Declares the callback a component uses to inject LeaveReviewFragment's dependencies.
 */
package com.raldeto.android.screens.reservation.view;

public interface LeaveReviewFragmentInjector {
    void injectLeaveReviewFragment(LeaveReviewFragment leaveReviewFragment);
}
