/*
 * Carries a salon summary row and flattens it into a Parcel field by field, and createFromParcel
 * reads the values back in the same order.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SalonList(
        var id: Int = 0,
        var name: String? = null,
        var businessPhotoUrl: String? = null,
        var status: String? = null,
        val listingCount: Int? = null,
        var business: Int? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(businessPhotoUrl)
        parcel.writeString(status)
        // Nullable Ints are written as a presence flag: 1 followed by the value, or 0 alone.
        if (listingCount != null ){
            parcel.writeInt(1)
            parcel.writeInt(listingCount)
        } else {
            parcel.writeInt(0)
        }
        if (business != null) {
            parcel.writeInt(1)
            parcel.writeInt(business!!)
        }  else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalonList> {
        override fun createFromParcel(parcel: Parcel): SalonList {
            // Arguments are evaluated left to right, so the reads follow the write order. With
            // listingCount null and business 7, the stream holds 0, 1, 7, and the flag checks read
            // these back as null and 7.
            return SalonList(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SalonList?> {
            return arrayOfNulls(size)
        }
    }
}
