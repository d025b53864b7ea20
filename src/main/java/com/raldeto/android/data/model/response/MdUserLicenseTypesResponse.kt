/*
 * Wraps a mutable list of license type items as its own named type, and @Keep stops code shrinking
 * from removing it.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
class MdUserLicenseTypesResponse : ArrayList<MdUserLicenseTypesResponseItem>(){
    /**
     * Each override only calls ArrayList, so matching uses the item's data-class equals, which
     * includes isSelected; toggling selection changes lookup results.
     */
    override fun contains(element: MdUserLicenseTypesResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: MdUserLicenseTypesResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MdUserLicenseTypesResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: MdUserLicenseTypesResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): MdUserLicenseTypesResponseItem {
        return super.removeAt(index)
    }
}
