/*
 * Returns the host activity's default ViewModel factory on demand, so that a fragment can create
 * ViewModels scoped to the activity.
 */
package com.raldeto.android.screens.booking.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if this is called while the fragment is not
        // attached.
        val factory = fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
