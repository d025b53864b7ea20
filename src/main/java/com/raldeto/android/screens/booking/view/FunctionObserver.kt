package com.raldeto.android.screens.booking.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<in T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two wrappers of the same function compare equal, matching hashCode below, so a fresh wrapper
     * matches a registered one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
