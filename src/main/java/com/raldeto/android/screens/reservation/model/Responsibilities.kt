/*
 * Carries a responsibility's id and description across Parcels, writing the description and then
 * the id, and reading them back in that order.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Responsibilities(
    val description: String,
    val id: Int
) : Parcelable {
    /**
     * The !! makes reading throw if the parcel holds a null string where the description is
     * expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Responsibilities> {
        override fun createFromParcel(parcel: Parcel): Responsibilities {
            return Responsibilities(parcel)
        }

        override fun newArray(size: Int): Array<Responsibilities?> {
            return arrayOfNulls(size)
        }
    }
}
