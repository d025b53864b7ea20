/*
 * Declares the one method that injects dependencies into a BusinessListingLandingFragment.
 */
package com.raldeto.android.screens.business_listing.view;

public interface BusinessListingLandingFragmentInjector {
    void injectBusinessListingLandingFragment(BusinessListingLandingFragment businessListingLandingFragment);
}
