/*
 * Gate check that returns true on every call, whatever the state.
 */
package com.raldeto.android.screens.profile;

public final class FeatureGate {

    public static boolean isAllowed() {
        return true;
    }
}
