/*
 * Carries a listing id and a salon id, both 0 by default, across a Parcel, and the nested Creator,
 * exposed as CREATOR, rebuilds it.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ResFilter(
    var listingId: Long = 0,
    var salonId: Long = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeLong(listingId)
        writeLong(salonId)
    }

    class Creator : Parcelable.Creator<ResFilter> {
        /**
         * Arguments are evaluated left to right, so the reads follow the write order: listingId
         * first, then salonId.
         */
        override fun createFromParcel(parcel: Parcel): ResFilter = ResFilter(parcel.readLong(), parcel.readLong())

        override fun newArray(size: Int): Array<ResFilter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResFilter> = Creator()
    }
}
