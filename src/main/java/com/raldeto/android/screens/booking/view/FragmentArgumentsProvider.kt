/*
 * Returns a fragment's arguments bundle on demand, throwing rather than ever yielding null.
 */
package com.raldeto.android.screens.booking.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        // Throws IllegalStateException naming the fragment when no arguments were set.
        if (arguments == null) {
            throw IllegalStateException("Fragment $fragment has null arguments")
        } else {
            return arguments
        }
    }
}
