/*
 * Supplies ViewModel creation extras to a fragment, preferring a caller-given producer and
 * otherwise using the host activity's defaults.
 */
package com.raldeto.android.screens.booking.view

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.Fragment

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The activity's extras are used when the producer is null or returns null.
        // requireActivity throws if the fragment is detached.
        val extras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
