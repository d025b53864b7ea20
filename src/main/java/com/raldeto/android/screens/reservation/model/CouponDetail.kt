package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CouponDetail(
    val code_description: String,
    val coupon_code: String,
    val discount: Float?,
    val discount_amount: Float?,
    val discount_percentage: Float?,
    val discount_type: Int,
    val end_date: String,
    val id: Int,
    val is_active: Boolean,
    val is_lifetime: Boolean,
    val min_booking_value: Int,
    val reservation_till_date: String,
    val start_date: String,
    val state: String?,
    val usage_limit: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering or adding a field
     * in one method without the other corrupts every later field. The !! reads throw if a null
     * string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code_description)
        parcel.writeString(coupon_code)
        // An int flag comes first: 0 means null, and 1 means a float follows. A null discount
        // therefore reads back as null rather than 0.0.
        if (discount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(discount)
        }
        if (discount_amount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(discount_amount)
        }
        if (discount_percentage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(discount_percentage)
        }
        parcel.writeInt(discount_type)
        parcel.writeString(end_date)
        parcel.writeInt(id)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any nonzero value
        // as true.
        parcel.writeInt(if (is_active) 1 else 0)
        parcel.writeInt(if (is_lifetime) 1 else 0)
        parcel.writeInt(min_booking_value)
        parcel.writeString(reservation_till_date)
        parcel.writeString(start_date)
        parcel.writeString(state)
        parcel.writeInt(usage_limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponDetail> {
        override fun createFromParcel(parcel: Parcel): CouponDetail {
            return CouponDetail(parcel)
        }

        override fun newArray(size: Int): Array<CouponDetail?> {
            return arrayOfNulls(size)
        }
    }
}
