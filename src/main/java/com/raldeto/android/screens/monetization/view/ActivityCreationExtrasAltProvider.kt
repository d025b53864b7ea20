/*
 * Supplies CreationExtras as a zero-argument function: the given callback's result wins, otherwise
 * the hosting activity's default extras, which needs an attached fragment.
 */
package com.raldeto.android.screens.monetization.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasAltProvider(
    private val callback: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

  override fun invoke(): CreationExtras =
      callback?.invoke()
          ?: fragment.requireActivity().defaultViewModelCreationExtras
}
