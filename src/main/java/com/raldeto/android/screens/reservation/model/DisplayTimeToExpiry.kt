package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DisplayTimeToExpiry(
    val days: Int = 0,
    val hour: Int = 0,
    val mins: Int = 0,
    val secs: Int = 0
) : Parcelable {
    /**
     * Reads the four ints in the order writeToParcel writes them: days, hour, mins, secs. Swapping
     * the order in either method silently mixes up the units.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days)
        parcel.writeInt(hour)
        parcel.writeInt(mins)
        parcel.writeInt(secs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayTimeToExpiry> {
        override fun createFromParcel(parcel: Parcel): DisplayTimeToExpiry {
            return DisplayTimeToExpiry(parcel)
        }

        override fun newArray(size: Int): Array<DisplayTimeToExpiry?> {
            return arrayOfNulls(size)
        }
    }
}
