/*
 * Holds a date, opening and closing times and an optional rate, and writes them to a Parcel in a
 * fixed order that the Parcel constructor reads back in the same sequence.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RentalPayoutDetail(
    val date: String,
    val opensAt: String,
    val closesAt: String,
    val rate:Double?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(opensAt)
        parcel.writeString(closesAt)
        // The rate gets a 0 or 1 marker before the double. A rate of 12.5 writes 1 then 12.5,
        // while null writes only 0 and is read back as null.
        if(rate == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(rate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RentalPayoutDetail> {
        override fun createFromParcel(parcel: Parcel): RentalPayoutDetail {
            return RentalPayoutDetail(parcel)
        }

        override fun newArray(size: Int): Array<RentalPayoutDetail?> {
            return arrayOfNulls(size)
        }
    }
}
