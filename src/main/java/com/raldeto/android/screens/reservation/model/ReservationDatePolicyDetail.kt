/*
 * Carries one reservation date policy record and flattens it into an Android Parcel so it can be
 * passed between components. writeToParcel and createFromParcel must handle the seven fields in
 * the same order with the same encoding. Otherwise every later field reads shifted values.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReservationDatePolicyDetail(
    val id: Int?,
    val policy_number: String?,
    val policy_payload_request: String?,
    val policy_payload_response: String?,
    val policy_url: String?,
    val processing_status: Int?,
    val reservation_date: Int?
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Each nullable Int is written as a presence flag: 0 for null, or 1 followed by
                // the value. This lets null survive the round trip; for example, id = 7 writes 1
                // then 7.
                if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(policy_number)
        parcel.writeString(policy_payload_request)
        parcel.writeString(policy_payload_response)
        parcel.writeString(policy_url)
        if (processing_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(processing_status)
        }
        if (reservation_date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reservation_date)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReservationDatePolicyDetail> {
        override fun createFromParcel(parcel: Parcel): ReservationDatePolicyDetail {
            // Arguments are evaluated left to right, so the reads follow the write order exactly.
            // A flag of 0 gives null and consumes no value.
            return ReservationDatePolicyDetail(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReservationDatePolicyDetail?> {
            return arrayOfNulls(size)
        }

    }
}
