/*
 * Declares the member-injection call that Hilt_ArchivedChatActivity.inject makes on its activity
 * component.
 */
package com.raldeto.android.screens.chat.view;

public interface ArchivedChatActivityInjector {
    void inject(ArchivedChatActivity activity);
}
