/*
 * Holds a booking's price breakdown and serializes it into an Android Parcel by hand.
 * writeToParcel emits the fields in a fixed sequence, and Creator.createFromParcel reads them back
 * in that same sequence. Adding, removing or reordering a field therefore means changing both
 * methods together. Nested Price, Coupon and DueDate values use their own writeToParcel and
 * CREATOR, and each list is prefixed by its size.
 */
package com.raldeto.android.screens.booking.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PriceDetails(
        var priceList: List<Price>?,
        var serviceFee: Float,
        var total: Float,
        var totalDays: Int,
        var usageBasedInsurance: Double?,
        var couponDiscount: Float,
        var totalListDateRate: Float,
        var totalWithoutInsurance: Float,
        val couponAppliedText: String?,
        val discountText: String?,
        val coupon: Coupon?,
        val dueDateList: List<DueDate>?,
        var averagePrice: Double?
) : Parcelable {

    /**
     * Builds an instance from a price list alone; the rest take fixed defaults: zero amounts,
     * empty texts, and null coupon and due-date list.
     */
    constructor(priceList: List<Price>?) : this(
            priceList, 0f, 0f, 0, 0.0, 0f, 0f, 0f, "", "", null, null, 0.0
    )

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A local copy of the mutable property lets Kotlin smart-cast it to non-null inside the
        // else branch.
        val priceList = this.priceList
        if (priceList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size lets the reader know how many records follow; a list of 3 prices writes 1,
            // then 3, then three Price records.
            dest.writeInt(priceList.size)
            for (price in priceList) {
                price.writeToParcel(dest, flags)
            }
        }
        dest.writeFloat(serviceFee)
        dest.writeFloat(total)
        dest.writeInt(totalDays)
        val usageBasedInsurance = this.usageBasedInsurance
        if (usageBasedInsurance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(usageBasedInsurance)
        }
        dest.writeFloat(couponDiscount)
        dest.writeFloat(totalListDateRate)
        dest.writeFloat(totalWithoutInsurance)
        // writeString accepts null itself, so these nullable texts need no presence flag.
        dest.writeString(couponAppliedText)
        dest.writeString(discountText)
        val coupon = this.coupon
        if (coupon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coupon.writeToParcel(dest, flags)
        }
        val dueDateList = this.dueDateList
        if (dueDateList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dueDateList.size)
            for (date in dueDateList) {
                date.writeToParcel(dest, flags)
            }
        }
        val averagePrice = this.averagePrice
        if (averagePrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(averagePrice)
        }
    }

    /**
     * Values are read purely by position, so one out-of-order read shifts every later field onto
     * the wrong bytes.
     */
    class Creator : Parcelable.Creator<PriceDetails> {
        override fun createFromParcel(parcel: Parcel): PriceDetails {
            val priceList: ArrayList<Price>?
            if (parcel.readInt() == 0) {
                priceList = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the element count that was read, before the elements
                // themselves are read.
                priceList = ArrayList(size)
                repeat(size) {
                    priceList.add(Price.CREATOR.createFromParcel(parcel))
                }
            }
            val serviceFee = parcel.readFloat()
            val total = parcel.readFloat()
            val totalDays = parcel.readInt()
            val usageBasedInsurance = if (parcel.readInt() == 0) null else parcel.readDouble()
            val couponDiscount = parcel.readFloat()
            val totalListDateRate = parcel.readFloat()
            val totalWithoutInsurance = parcel.readFloat()
            val couponAppliedText = parcel.readString()
            val discountText = parcel.readString()
            val coupon = if (parcel.readInt() == 0) null else Coupon.CREATOR.createFromParcel(parcel)
            val dueDateList: ArrayList<DueDate>?
            if (parcel.readInt() == 0) {
                dueDateList = null
            } else {
                val size = parcel.readInt()
                dueDateList = ArrayList(size)
                repeat(size) {
                    dueDateList.add(DueDate.CREATOR.createFromParcel(parcel))
                }
            }
            // This checks != 0 rather than == 0, but the flag meaning is the same as for the other
            // nullable fields.
            val averagePrice = if (parcel.readInt() != 0) parcel.readDouble() else null
            return PriceDetails(
                    priceList,
                    serviceFee,
                    total,
                    totalDays,
                    usageBasedInsurance,
                    couponDiscount,
                    totalListDateRate,
                    totalWithoutInsurance,
                    couponAppliedText,
                    discountText,
                    coupon,
                    dueDateList,
                    averagePrice
            )
        }

        /**
         * The framework uses this to allocate typed arrays of the given length, filled with nulls.
         */
        override fun newArray(size: Int): Array<PriceDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDetails> = Creator()
    }
}
