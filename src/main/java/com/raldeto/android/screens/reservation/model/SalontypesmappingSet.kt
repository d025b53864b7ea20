/*
 * Links a salon id to an optional salon type with created and updated timestamps, and round-trips
 * the whole record through a Parcel, nesting the salon type's own parcel form inline.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SalontypesmappingSet(
    val created_at: String,
    val id: Int,
    val salon: Int,
    val salon_type: SalonType?,
    val updated_at: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeInt(id)
        parcel.writeInt(salon)
        // presence flag for the nullable salon type, then its contents
        if (salon_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The salon type is written inline, not as a tagged Parcelable, so the reader must
            // call SalonType.CREATOR directly at this same position.
            salon_type.writeToParcel(parcel, flags)
        }
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalontypesmappingSet> {
        override fun createFromParcel(parcel: Parcel): SalontypesmappingSet {
            // Both timestamp reads use !!, so a null string at either position throws
            // NullPointerException.
            return SalontypesmappingSet(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else SalonType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SalontypesmappingSet?> {
            return arrayOfNulls(size)
        }
    }
}
