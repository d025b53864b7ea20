/*
 * Marks the info components feature as on; isEnabled always returns true.
 */
package com.raldeto.android.screens.info_components;

public final class InfoComponentsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

}
