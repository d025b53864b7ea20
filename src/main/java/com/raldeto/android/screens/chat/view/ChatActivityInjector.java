/*
 * Declares the member-injection call that Hilt_ChatActivity.inject makes on its activity
 * component.
 */
package com.raldeto.android.screens.chat.view;

public interface ChatActivityInjector {
    void inject(ChatActivity activity);
}
