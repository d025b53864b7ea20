/*
 * Declares the member-injection call that Hilt_ChatListFragment.inject makes on its fragment
 * component.
 */
package com.raldeto.android.screens.chat.view;

public interface ChatListFragmentInjector {
    void inject(ChatListFragment fragment);
}
