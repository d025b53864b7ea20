/*
 * Declares the callback a component uses to inject ReservationFiltersFragment's dependencies.
 */
package com.raldeto.android.screens.reservation.view;

public interface ReservationFiltersFragmentInjector {
    void injectReservationFiltersFragment(ReservationFiltersFragment reservationFiltersFragment);
}
