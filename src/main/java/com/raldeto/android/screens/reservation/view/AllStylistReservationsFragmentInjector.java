package com.raldeto.android.screens.reservation.view;

public interface AllStylistReservationsFragmentInjector {
    /**
     * Hilt_AllStylistReservationsFragment casts its component to this, calling it once per
     * instance.
     */
    void injectAllStylistReservationsFragment(AllStylistReservationsFragment allStylistReservationsFragment);
}
