/*
 * Carries a category's description, id and title, and writes them to a Parcel in that order;
 * createFromParcel reads them back in the same order.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CategoryDetail(
    val description: String,
    val id: Int,
    val title: String
):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeInt(id)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryDetail> {
        override fun createFromParcel(parcel: Parcel): CategoryDetail {
            // Both strings are asserted non-null with !!, so a null string in the parcel throws
            // instead of producing a CategoryDetail with null in a non-null field.
            return CategoryDetail(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CategoryDetail?> {
            return arrayOfNulls(size)
        }
    }
}
