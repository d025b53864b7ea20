/*
 * Declares the one method that injects dependencies into a ListingAddPhotosFragment.
 */
package com.raldeto.android.screens.business_listing.view;

public interface ListingAddPhotosFragmentInjector {
    void injectListingAddPhotosFragment(ListingAddPhotosFragment listingAddPhotosFragment);
}
