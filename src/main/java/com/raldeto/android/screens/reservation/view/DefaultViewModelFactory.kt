package com.raldeto.android.screens.reservation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The class that supplies the default [ViewModelProvider.Factory] of the activity hosting [fragment].
 */
class DefaultViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        // Read on each call, so it must be invoked while the fragment is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
