/*
 * Turns every list-change callback of an ObservableList into one abstract onDataUpdated(sender)
 * call. A subclass then reacts to any change (insert, remove, move or edit) by re-reading the
 * whole list.
 */
package com.raldeto.android.utils

import androidx.databinding.ObservableList

abstract class DataUpdateObserver<T : ObservableList<*>?> : ObservableList.OnListChangedCallback<T>() {
    override fun onChanged(sender: T) {
        onDataUpdated(sender)
    }

    override fun onItemRangeChanged(sender: T, positionStart: Int, itemCount: Int) {
        onDataUpdated(sender)
    }

    override fun onItemRangeInserted(sender: T, positionStart: Int, itemCount: Int) {
        onDataUpdated(sender)
    }

    override fun onItemRangeMoved(sender: T, fromPosition: Int, toPosition: Int, itemCount: Int) {
        onDataUpdated(sender)
    }

    override fun onItemRangeRemoved(sender: T, positionStart: Int, itemCount: Int) {
        onDataUpdated(sender)
    }

    /**
     * Receives only the changed list. The position and count arguments of the callbacks are
     * dropped, so an implementation cannot tell which items changed.
     */
    abstract fun onDataUpdated(sender: T)
}
