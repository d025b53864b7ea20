/*
 * Gives the list of salon filter items a named ArrayList type. Each override simply calls the
 * ArrayList implementation, so it behaves like a plain ArrayList of SalonFilterItem.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
class SalonFilterListResponse : ArrayList<SalonFilterItem>() {
    override fun contains(element: SalonFilterItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: SalonFilterItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SalonFilterItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SalonFilterItem): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): SalonFilterItem {
        return super.removeAt(index)
    }
}
