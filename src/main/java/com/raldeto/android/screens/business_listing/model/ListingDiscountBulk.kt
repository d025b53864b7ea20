/*
 * Groups the discount entries of one listing and parcels them, nesting each ListingDiscount's own
 * flag-and-value format inside a length-prefixed list. A null list is written as a single 0 flag,
 * while an empty list writes 1 and then size 0, so the reader restores the two cases as different
 * values.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ListingDiscountBulk(
    val listing: Int?,
    val listingdiscount_set: List<ListingDiscount>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            listing?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // The list is written as its size followed by the items, without per-item null markers
            listingdiscount_set?.let {
                writeInt(1)
                writeInt(it.size)
                for (discount in it) {
                    discount.writeToParcel(dest, flags)
                }
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingDiscountBulk> {
        override fun createFromParcel(parcel: Parcel): ListingDiscountBulk {
            val listing = if (parcel.readInt() == 0) null else parcel.readInt()
            var list: ArrayList<ListingDiscount>? = null
            if (parcel.readInt() != 0) {
                // The size decides how many nested records are consumed: a flag of 1 followed by
                // size 2 leads to two createFromParcel calls, each reading its own flags and
                // values before the next starts.
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(ListingDiscount.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return ListingDiscountBulk(listing, list)
        }

        override fun newArray(size: Int): Array<ListingDiscountBulk?> {
            return arrayOfNulls(size)
        }
    }
}
