/*
 * Holds one discount entry (type code, amount and optional type detail) and flattens it into a
 * Parcel so it can be passed between Android components. Each nullable field is written as a 0/1
 * presence flag, followed by the value when present, and CREATOR reads them back in the same
 * order.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ListingDiscount(
    val discount_type: Int?,
    val discount_amt: Float?,
    val discount_type_detail: MdDiscountType?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // For example, ListingDiscount(2, null, null) writes 1, 2, 0, 0, and the reader must
            // consume flags and values in exactly this order.
            discount_type?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            discount_amt?.let { writeInt(1); writeFloat(it) } ?: writeInt(0)
            // The nested detail writes its own fields straight into this parcel after the flag, so
            // MdDiscountType's reader must consume exactly what it writes here.
            discount_type_detail?.let { writeInt(1); it.writeToParcel(dest, flags) }
                ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingDiscount> {
        override fun createFromParcel(parcel: Parcel): ListingDiscount {
            return ListingDiscount(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else MdDiscountType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ListingDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
