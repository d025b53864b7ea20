/*
 * Passes location updates to CommonUtils and the shared LocationHolder LiveData, and clears the
 * stored location when none is available.
 */
package com.raldeto.android.screens.listing_detail

import android.location.Location
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.LocationHelper
import com.raldeto.android.utils.LocationHolder

class ListingDetailsLocationListener : LocationHelper.LocationListener {
    override fun onLocationChanged(location: Location?) {
        // A null location throws here, before anything is posted; an exception from postValue is
        // only printed.
        CommonUtils.setCurrentLocation(location!!)
        try {
            LocationHolder.locationLiveData.postValue(location)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLocationUnavailable() {
        CommonUtils.setCurrentLocation(null)
    }
}
