/*
 * Adapts a one-argument lambda into a LiveData Observer and passes each changed value to it.
 */
package com.raldeto.android.screens.reservation.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) :
	Observer<Any?>, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	override fun equals(other: Any?): Boolean {
		// Equal only to another Observer that is also a FunctionAdapter wrapping an equal
		// function, which matches hashCode below.
		return !(other !is Observer<*> || other !is FunctionAdapter) && this.getFunctionDelegate() == other.getFunctionDelegate()
	}

	override fun hashCode(): Int {
		return this.getFunctionDelegate().hashCode()
	}

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}
}
