/*
 * Returns the host activity's default ViewModel factory each time it is invoked; requireActivity
 * throws IllegalStateException when the fragment has no activity.
 */
package com.raldeto.android.screens.booking.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
  val fragment: Fragment

  constructor(fragment: Fragment) {
    this.fragment = fragment
  }

  public override fun invoke(): ViewModelProvider.Factory {
    val factory: ViewModelProvider.Factory
    factory = this.fragment.requireActivity().defaultViewModelProviderFactory
    return factory
  }
}
