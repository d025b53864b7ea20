/*
 * Holds one photo record of a listing and writes it to and reads it back from a Parcel.
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order, with
 * strings and ints interleaved, because a Parcel stores no field names.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ListingphotosSet(
    val created_at: String,
    val display_order: Int,
    val id: Int,
    val image_url: String,
    val is_cover_photo: Int,
    val listing: Int,
    val updated_at: String
) : Parcelable {
    /**
     * created_at, image_url and updated_at use !!, so a parcel holding null in any of them throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        created_at = parcel.readString()!!,
        display_order = parcel.readInt(),
        id = parcel.readInt(),
        image_url = parcel.readString()!!,
        is_cover_photo = parcel.readInt(),
        listing = parcel.readInt(),
        updated_at = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeInt(display_order)
        parcel.writeInt(id)
        parcel.writeString(image_url)
        parcel.writeInt(is_cover_photo)
        parcel.writeInt(listing)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingphotosSet> {
        override fun createFromParcel(parcel: Parcel): ListingphotosSet {
            return ListingphotosSet(parcel)
        }

        override fun newArray(size: Int): Array<ListingphotosSet?> {
            return arrayOfNulls(size)
        }
    }
}
