/*
 * Cast target Hilt_ListingAvailabilityFragment uses to inject ListingAvailabilityFragment on
 * attach.
 */
package com.raldeto.android.screens.business_listing.view;

public interface ListingAvailabilityFragmentInjector {
    void injectListingAvailabilityFragment(ListingAvailabilityFragment listingAvailabilityFragment);
}
