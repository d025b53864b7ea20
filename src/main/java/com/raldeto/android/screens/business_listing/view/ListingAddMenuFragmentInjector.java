/*
 * Declares the one method that injects dependencies into a ListingAddMenuFragment.
 */
package com.raldeto.android.screens.business_listing.view;

public interface ListingAddMenuFragmentInjector {
    void injectListingAddMenuFragment(ListingAddMenuFragment listingAddMenuFragment);
}
