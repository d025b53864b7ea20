/*
 * Zero-argument function returning the hosting activity's default ViewModelProvider.Factory, read
 * at each call, so the fragment must be attached when invoked.
 */
package com.raldeto.android.screens.monetization.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryAltProvider(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
