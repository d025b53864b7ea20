/*
 * Declares the one method that injects dependencies into a BusinessAddOperatingTimesDialog
 * instance.
 */
package com.raldeto.android.screens.business_listing.view;

public interface BusinessAddOperatingTimesDialogInjector {
    void injectBusinessAddOperatingTimesDialog(BusinessAddOperatingTimesDialog businessAddOperatingTimesDialog);
}
