/*
 * Zero-argument function yielding the hosting activity's ViewModelStore at call time; invoking it
 * before attachment makes requireActivity throw.
 */
package com.raldeto.android.screens.monetization.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreAltProvider(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
