/*
 * Gives out an activity's view model store through a zero-argument function object.
 */
package com.raldeto.android.screens.chat.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * The store is fetched from the activity on every call.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
