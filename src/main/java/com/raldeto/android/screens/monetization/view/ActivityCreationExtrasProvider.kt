/*
 * Returns the callback's CreationExtras when a callback exists and yields non-null, falling back
 * to the fragment's activity defaults, read at each call.
 */
package com.raldeto.android.screens.monetization.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProvider(
    private val callback: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

  override fun invoke(): CreationExtras =
      callback?.invoke()
          ?: fragment.requireActivity().defaultViewModelCreationExtras
}
