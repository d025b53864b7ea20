/*
 * Carries a salon listing's id, optional title and optional salon reference between Android
 * components by flattening them into a Parcel and rebuilding them in the same field order.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SalonlistingSet(
    val id: Long,
    val title: String?,
    val salon: Long?
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        // presence flag for the nullable salon, then its value
        if (salon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(salon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalonlistingSet> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; a flag of 0 yields a
         * null salon without consuming a long, while any other flag reads the long that follows.
         */
        override fun createFromParcel(parcel: Parcel): SalonlistingSet {
            return SalonlistingSet(
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SalonlistingSet?> {
            return arrayOfNulls(size)
        }
    }
}
