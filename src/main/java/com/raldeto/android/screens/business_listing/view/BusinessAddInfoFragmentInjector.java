/*
 * Declares the one method that injects dependencies into a BusinessAddInfoFragment.
 */
package com.raldeto.android.screens.business_listing.view;

public interface BusinessAddInfoFragmentInjector {
    void injectBusinessAddInfoFragment(BusinessAddInfoFragment businessAddInfoFragment);
}
