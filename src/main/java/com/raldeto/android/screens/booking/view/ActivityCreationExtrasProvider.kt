package com.raldeto.android.screens.booking.view

import a1.a_2
import androidx.fragment.app.Fragment

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> a_2?)?,
    private val fragment: Fragment
) : Function0<a_2> {
    override fun invoke(): a_2 {
        // A non-null producer result wins; otherwise falls back to the activity's default extras.
        val extras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
