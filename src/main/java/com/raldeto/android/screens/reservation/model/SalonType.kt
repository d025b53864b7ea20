/*
 * Holds a salon type's id and optional title, and parcels them as an int followed by a string.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SalonType(
    val id: Int,
    val title: String?
) : Parcelable {
    /**
     * Reads the id and then the title, in write order; a null title comes back as null because no
     * !! is applied here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalonType> {
        override fun createFromParcel(parcel: Parcel): SalonType {
            return SalonType(parcel)
        }

        override fun newArray(size: Int): Array<SalonType?> {
            return arrayOfNulls(size)
        }
    }
}
