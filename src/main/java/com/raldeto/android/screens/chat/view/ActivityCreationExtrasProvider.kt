/*
 * Packages the choice of view model creation extras as a zero-argument function object, so the
 * choice is made each time it is called.
 */
package com.raldeto.android.screens.chat.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the producer's extras if available, otherwise the activity's defaults.
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * A non-null producer's result is used as it is, never merged with the activity's defaults.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
