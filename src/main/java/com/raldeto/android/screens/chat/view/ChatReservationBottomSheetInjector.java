/*
 * Declares the member-injection call that Hilt_ChatReservationBottomSheet.inject makes on its
 * fragment component.
 */
package com.raldeto.android.screens.chat.view;

public interface ChatReservationBottomSheetInjector {
    void inject(ChatReservationBottomSheet sheet);
}
