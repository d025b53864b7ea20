package com.raldeto.android.screens.booking.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider : () -> CreationExtras {
  val `$creationExtrasProducer`: (() -> CreationExtras?)?
  val fragment: Fragment

  constructor(`$creationExtrasProducer`: (() -> CreationExtras?)?, fragment: Fragment) {
    this.`$creationExtrasProducer` = `$creationExtrasProducer`
    this.fragment = fragment
  }

  /**
   * A null producer, or one that returns null, falls back to the host activity's default extras;
   * requireActivity throws when the fragment is detached.
   */
  public override fun invoke(): CreationExtras {
    if (this.`$creationExtrasProducer` != null) {
      val extras: CreationExtras? = this.`$creationExtrasProducer`.invoke()
      if (extras != null) {
        return extras
      }
    }
    val defaultExtras: CreationExtras
    defaultExtras = this.fragment.requireActivity().defaultViewModelCreationExtras
    return defaultExtras
  }
}
