/*
 * Bundles a title, subtitle, a reservation list, and status and page values into a Parcelable.
 * writeToParcel stores the list as its size followed by each item's own parcel form. The CREATOR
 * reads everything back in that same order, so the two methods must stay in step.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReservationListArgs (
    val title: String?,
    val subTitle: String?,
    val reservationList: List<ReservationItem>,
    val statusParam: Int?,
    val status: String?,
    val receiver: String?,
    val page: Int?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // The size is written first because the reader needs it to know how many items to rebuild.
        // An empty list writes just 0.
        parcel.writeInt(reservationList.size)
        reservationList.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (statusParam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusParam)
        }
        parcel.writeString(status)
        parcel.writeString(receiver)
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReservationListArgs> {
        override fun createFromParcel(parcel: Parcel): ReservationListArgs {
            return ReservationListArgs(
                parcel.readString(),
                parcel.readString(),
                ArrayList<ReservationItem>().apply {
                    // The range bound is read once, before any item, and each createFromParcel
                    // call then consumes one item. With a size of 3, three items are read before
                    // the statusParam flag.
                    for (i in 0 until parcel.readInt()) {
                        add(ReservationItem.CREATOR.createFromParcel(parcel))
                    }
                },
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReservationListArgs?> {
            return arrayOfNulls(size)
        }
    }
}
