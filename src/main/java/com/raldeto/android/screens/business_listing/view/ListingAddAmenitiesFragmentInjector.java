/*
 * Declares the one method that injects dependencies into a ListingAddAmenitiesFragment.
 */
package com.raldeto.android.screens.business_listing.view;

public interface ListingAddAmenitiesFragmentInjector {
    void injectListingAddAmenitiesFragment(ListingAddAmenitiesFragment listingAddAmenitiesFragment);
}
