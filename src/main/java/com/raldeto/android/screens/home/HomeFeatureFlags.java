/*
 * Reports the home feature as on; isEnabled returns true unconditionally.
 */
package com.raldeto.android.screens.home;

public final class HomeFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
