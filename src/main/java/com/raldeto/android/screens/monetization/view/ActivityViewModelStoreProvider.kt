/*
 * Returns the activity-scoped ViewModelStore of the fragment's host each time it is invoked, so
 * ViewModels are shared across that activity.
 */
package com.raldeto.android.screens.monetization.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
