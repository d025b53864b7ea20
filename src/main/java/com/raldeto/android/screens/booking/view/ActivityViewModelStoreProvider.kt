/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through a fragment are shared
 * with the activity and its other fragments.
 */
package com.raldeto.android.screens.booking.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val store = fragment.requireActivity().viewModelStore
        return store
    }
}
