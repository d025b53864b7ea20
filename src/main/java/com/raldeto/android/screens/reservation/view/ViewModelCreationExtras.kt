package com.raldeto.android.screens.reservation.view

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.Fragment

/**
 * The class that supplies view-model creation extras.
 *
 * @param[fragment] A fragment whose activity supplies the default extras.
 * @param[initializer] Invoked first. If it is `null` or returns `null`,
 *  the extras are taken from the activity of [fragment].
 */
class ViewModelCreationExtras(
    private val initializer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    /**
     * A non-null initializer result always wins, and requireActivity is then never called.
     * Otherwise the activity's extras are used.
     */
    override operator fun invoke(): CreationExtras {
        val initializedSavedStateHandle = initializer?.invoke()
        if (initializedSavedStateHandle != null) return initializedSavedStateHandle
        return fragment.requireActivity().defaultViewModelCreationExtras
    }

}
