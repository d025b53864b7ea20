/*
 * Declares the injection method for ListingGoLiveSuccessFragment instances.
 */
package com.raldeto.android.screens.business_listing.view;

public interface ListingGoLiveSuccessFragmentInjector {
  void inject(ListingGoLiveSuccessFragment listingGoLiveSuccessFragment);
}
