package com.raldeto.android.utils

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 *  A Lifecycle-Aware observable LiveData class created for just one purpose:
 *  "To only notify the active observers once."
 *  When a property is set, you don’t want observers to have it automatically emit after configuration changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by every setValue and cleared by the first delivery, so each value reaches at most one
     * observer.
     */
    private val pending = AtomicBoolean(false)

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // All observers share one pending flag; whichever runs first consumes the value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver only values set since the last delivery; a cleared (null) value only consumes it, as the
        // observers (Kotlin lambdas over a non-null T) take no null.
        super.observe(owner, { it1 -> if (pending.compareAndSet(true, false) && it1 != null) observer.onChanged(it1) })
    }

    /**
     * Marks the value undelivered before LiveData dispatches it.
     */
    public override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

}
