/*
 * Declares the one method that injects dependencies into a BusinessAddMenuFragment.
 */
package com.raldeto.android.screens.business_listing.view;

public interface BusinessAddMenuFragmentInjector {
    void injectBusinessAddMenuFragment(BusinessAddMenuFragment businessAddMenuFragment);
}
