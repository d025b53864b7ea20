package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EquipmentGuide(
    val amenitiesIconUrl: String?,
    val amenitiesId: Int,
    val amenitiesName: String?,
    val description: String?,
    val id: Int,
    val listingAmenitiesId: Int,
    val photoUrl: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, with strings and ints interleaved as declared.
     * A change to one method must be mirrored in the other. Every string may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amenitiesIconUrl)
        parcel.writeInt(amenitiesId)
        parcel.writeString(amenitiesName)
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeInt(listingAmenitiesId)
        parcel.writeString(photoUrl)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EquipmentGuide> {
        override fun createFromParcel(parcel: Parcel): EquipmentGuide {
            return EquipmentGuide(parcel)
        }

        override fun newArray(size: Int): Array<EquipmentGuide?> {
            return arrayOfNulls(size)
        }
    }
}
