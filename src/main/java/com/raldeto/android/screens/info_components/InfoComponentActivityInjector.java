/*
 * Member-injection entry point that the info component activity's base class calls.
 */
package com.raldeto.android.screens.info_components;

public interface InfoComponentActivityInjector {

    void injectInfoComponentActivity(InfoComponentActivity infoComponentActivity);
}
