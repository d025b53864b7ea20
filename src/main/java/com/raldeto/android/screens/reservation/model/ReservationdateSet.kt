/*
 * Describes one dated slot of a reservation and implements Parcelable by hand. writeToParcel emits
 * the fields in declaration order, and the Parcel constructor reads them back in that same order,
 * so the two must change together. The nullable rate and the nullable policy detail are each
 * preceded by an int flag.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReservationdateSet(
    val available_date: String?,
    val created_at: Any,
    val date_rate: Double?,
    val end_time: String,
    val id: Int,
    val reservation: Int,
    val start_time: String,
    val status: Any,
    val updated_at: String,
    val reservationdatepolicy_detail: ReservationDatePolicyDetail?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. The !! calls throw if a non-null string or
     * untyped value comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(ReservationdateSet::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readValue(ReservationdateSet::class.java.classLoader)!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ReservationDatePolicyDetail.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(available_date)
        parcel.writeValue(created_at)
        // A 0 or 1 presence flag goes before the double so the reader knows whether to read one;
        // for example, a null rate writes only 0.
        if (date_rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(date_rate)
        }
        parcel.writeString(end_time)
        parcel.writeInt(id)
        parcel.writeInt(reservation)
        parcel.writeString(start_time)
        parcel.writeValue(status)
        parcel.writeString(updated_at)
        // Uses the same flag scheme; the nested detail writes its own fields right after the 1.
        if (reservationdatepolicy_detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reservationdatepolicy_detail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationdateSet> {
        override fun createFromParcel(parcel: Parcel): ReservationdateSet {
            return ReservationdateSet(parcel)
        }

        override fun newArray(size: Int): Array<ReservationdateSet?> {
            return arrayOfNulls(size)
        }
    }
}
