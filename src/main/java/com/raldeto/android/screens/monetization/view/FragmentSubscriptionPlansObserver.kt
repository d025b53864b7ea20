/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, forwarding each onChanged value
 * to it. Equality and hashing follow the wrapped function, so two adapters around the same
 * function compare equal.
 */
package com.raldeto.android.screens.monetization.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FragmentSubscriptionPlansObserver(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean {
    val that = other as? Observer<*>
    return that is FunctionAdapter && this.getFunctionDelegate() == that.getFunctionDelegate()
  }

  override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

  override fun onChanged(t: Any?) = function.invoke(t)
}
