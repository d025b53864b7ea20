/*
 * Declares the one method that injects dependencies into a ListingAddRentalBasicsFragment.
 */
package com.raldeto.android.screens.business_listing.view;

public interface ListingAddRentalBasicsFragmentInjector {
    void injectListingAddRentalBasicsFragment(ListingAddRentalBasicsFragment listingAddRentalBasicsFragment);
}
