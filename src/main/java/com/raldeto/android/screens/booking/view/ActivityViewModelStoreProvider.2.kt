package com.raldeto.android.screens.booking.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider : () -> ViewModelStore {
  val fragment: Fragment

  constructor(fragment: Fragment) {
    this.fragment = fragment
  }

  /**
   * Returns the host activity's store, so view models are shared with it; requireActivity throws
   * when detached.
   */
  public override fun invoke(): ViewModelStore {
    val viewModelStore: ViewModelStore
    viewModelStore = this.fragment.requireActivity().viewModelStore
    return viewModelStore
  }
}
