/*
 * Holds one observable Boolean flag in a ViewModel, so it survives configuration changes.
 */
package com.raldeto.android.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BooleanViewModel : ViewModel() {
	val flagLiveData: MutableLiveData<Boolean> = MutableLiveData()
}
