/*
 * Declares the one method that injects dependencies into a BusinessAddInfoSuccessFragment.
 */
package com.raldeto.android.screens.business_listing.view;

public interface BusinessAddInfoSuccessFragmentInjector {
    void injectBusinessAddInfoSuccessFragment(BusinessAddInfoSuccessFragment businessAddInfoSuccessFragment);
}
