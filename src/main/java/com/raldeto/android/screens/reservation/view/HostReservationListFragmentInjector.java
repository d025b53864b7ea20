/*
 * Declares the callback a component uses to inject HostReservationListFragment's dependencies.
 */
package com.raldeto.android.screens.reservation.view;

public interface HostReservationListFragmentInjector {
    void injectHostReservationListFragment(HostReservationListFragment hostReservationListFragment);
}
