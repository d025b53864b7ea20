/*
 * Reports the listing detail toggle as on; isEnabled always returns true.
 */
package com.raldeto.android.screens.listing_detail;

public final class ListingDetailToggles {

    public static boolean isEnabled() {
        return true;
    }
}
