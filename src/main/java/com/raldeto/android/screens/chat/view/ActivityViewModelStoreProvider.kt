/*
 * Exposes an activity's view model store as a zero-argument function object.
 */
package com.raldeto.android.screens.chat.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * The store is looked up on each call and never cached here.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
