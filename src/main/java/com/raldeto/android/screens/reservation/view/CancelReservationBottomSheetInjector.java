/*
 * Declares the callback a component uses to inject CancelReservationBottomSheet's dependencies.
 */
package com.raldeto.android.screens.reservation.view;

public interface CancelReservationBottomSheetInjector {
    void injectCancelReservationBottomSheet(CancelReservationBottomSheet cancelReservationBottomSheet);
}
