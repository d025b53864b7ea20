/*
 * Marks the listing detail feature as on; isEnabled always returns true.
 */
package com.raldeto.android.screens.listing_detail;

public final class ListingDetailFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

}
