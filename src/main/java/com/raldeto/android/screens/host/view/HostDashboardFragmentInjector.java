/*
 * Member-injection entry point that the dashboard fragment's base class calls.
 */
package com.raldeto.android.screens.host.view;

public interface HostDashboardFragmentInjector {

    void injectHostDashboardFragment(HostDashboardFragment hostDashboardFragment);
}
