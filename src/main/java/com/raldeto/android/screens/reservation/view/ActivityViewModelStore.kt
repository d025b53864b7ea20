package com.raldeto.android.screens.reservation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * The class that supplies the [ViewModelStore] of the activity hosting [fragment].
 */
class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        // Throws IllegalStateException if the fragment is not attached, since requireActivity
        // needs an activity.
        return fragment.requireActivity().viewModelStore
    }

}
