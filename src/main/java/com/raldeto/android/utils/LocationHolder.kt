/*
 * Shares one app-wide Location LiveData; only this object can reassign the reference.
 */
package com.raldeto.android.utils

import android.location.Location
import androidx.lifecycle.MutableLiveData

object LocationHolder {

    var locationLiveData: MutableLiveData<Location> = MutableLiveData()
        private set
}
