/*
 * Groups a salon filter's id and name with its listing entries and parcels them. The list is
 * encoded as a count followed by each entry's own fields.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SalonFilterItem(
    val id: Long,
    val name: String,
    val salonlisting_set: MutableList<SalonlistingSet>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        mutableListOf<SalonlistingSet>().apply {
            // The count written first tells how many SalonlistingSet entries to read; a count of 0
            // yields an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(SalonlistingSet.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Writing the size before the entries lets the reader know where the list ends; for
        // example, two entries write 2 and then both records.
        parcel.writeInt(salonlisting_set.size)
        salonlisting_set.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalonFilterItem> {
        override fun createFromParcel(parcel: Parcel): SalonFilterItem {
            return SalonFilterItem(parcel)
        }

        override fun newArray(size: Int): Array<SalonFilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
