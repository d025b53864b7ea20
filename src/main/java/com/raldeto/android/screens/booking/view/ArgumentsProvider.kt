/*
 * Supplies a fragment's argument Bundle as a function object; invoking it throws
 * IllegalStateException when the fragment has no arguments set.
 */
package com.raldeto.android.screens.booking.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider : () -> Bundle {
  val fragment: Fragment

  constructor(fragment: Fragment) {
    this.fragment = fragment
  }

  public override fun invoke(): Bundle {
    val arguments = this.fragment.arguments
    if (arguments == null) {
      throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
    }
    return arguments
  }
}
