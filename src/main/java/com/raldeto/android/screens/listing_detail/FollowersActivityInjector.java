/*
 * Member-injection entry point that the followers activity's base class calls.
 */
package com.raldeto.android.screens.listing_detail;

public interface FollowersActivityInjector {

    void injectFollowersActivity(FollowersActivity followersActivity);
}
