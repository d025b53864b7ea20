/*
 * Describes a space type with a display order, id, text labels and a loosely typed
 * dimension-required value, and parcels them in field order.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SpaceTypeDetail(
    val display_order: Int,
    val id: Int,
    val is_dimension_required: Any,
    val space_type: String,
    val title: String,
    val type_desc: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(display_order)
        dest.writeInt(id)
        // writeValue stores a type tag before the value, so is_dimension_required can hold any
        // type Parcel supports, such as Boolean or Int; unsupported types make writeValue throw.
        dest.writeValue(is_dimension_required)
        dest.writeString(space_type)
        dest.writeString(title)
        dest.writeString(type_desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpaceTypeDetail> {
        override fun createFromParcel(parcel: Parcel): SpaceTypeDetail {
            // The cast to Any and the !! on each string throw if the parcel yields null at those
            // positions.
            return SpaceTypeDetail(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readValue(SpaceTypeDetail::class.java.classLoader) as Any,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SpaceTypeDetail?> {
            return arrayOfNulls(size)
        }
    }
}
