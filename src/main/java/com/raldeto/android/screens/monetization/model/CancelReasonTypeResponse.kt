/*
 * A list of CancelReasonTypeResponseItem built on java.util.ArrayList, where each override only
 * calls the ArrayList version, so an instance behaves exactly like a plain ArrayList.
 */
package com.raldeto.android.screens.monetization.model

import java.util.ArrayList

class CancelReasonTypeResponse : ArrayList<CancelReasonTypeResponseItem>(){
    /**
     * Matching uses the item's data class equals, so a match needs every constructor field to be
     * equal, selection state included.
     */
    override fun contains(element: CancelReasonTypeResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CancelReasonTypeResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CancelReasonTypeResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: CancelReasonTypeResponseItem): Boolean {
        return super.remove(element)
    }

    /**
     * Like ArrayList, this throws IndexOutOfBoundsException when index is outside 0 until size.
     */
    override fun removeAt(index: Int): CancelReasonTypeResponseItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() {
            return super.size
        }
}
