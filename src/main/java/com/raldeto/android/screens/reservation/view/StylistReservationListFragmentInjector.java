/*
 * Declares the callback a component uses to inject StylistReservationListFragment's dependencies.
 */
package com.raldeto.android.screens.reservation.view;

public interface StylistReservationListFragmentInjector {
    void injectStylistReservationListFragment(StylistReservationListFragment stylistReservationListFragment);
}
