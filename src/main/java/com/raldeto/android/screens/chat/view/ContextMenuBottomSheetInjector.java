/*
 * Declares the member-injection call that Hilt_ContextMenuBottomSheet.inject makes on its fragment
 * component.
 */
package com.raldeto.android.screens.chat.view;

public interface ContextMenuBottomSheetInjector {
    void inject(ContextMenuBottomSheet sheet);
}
