package com.raldeto.android.screens.reservation.view

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The class that retrieves [Fragment] arguments bundle.
 * Throws [IllegalStateException] when the fragment has no arguments.
 */
class FragmentArguments(private val fragment: Fragment) : () -> Bundle {

    override operator fun invoke(): Bundle {
        // Arguments are read on every invoke, so a bundle set after construction is still
        // returned.
        val initializedSavedStateHandle = fragment.arguments
        if (initializedSavedStateHandle != null) return initializedSavedStateHandle
        error("Fragment $fragment has null arguments")
    }

}
