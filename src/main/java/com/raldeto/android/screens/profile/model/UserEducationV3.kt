/*
 * Carries one education entry through a Parcel, where writeToParcel and createFromParcel handle
 * the seven fields in the same fixed order of ints, longs and strings. Any reorder or type change
 * must be made in both places.
 */
package com.raldeto.android.screens.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserEducationV3(
    var designation: Int,
    var designation__name: String,
    val id: Long,
    var school_name: String,
    var speciality_major: String,
    var user: Long,
    var year_graduated: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserEducationV3> {
        override fun createFromParcel(parcel: Parcel): UserEducationV3 {
            return UserEducationV3(
                designation = parcel.readInt(),
                designation__name = parcel.readString()!!,
                id = parcel.readLong(),
                school_name = parcel.readString()!!,
                speciality_major = parcel.readString()!!,
                user = parcel.readLong(),
                year_graduated = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserEducationV3?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(designation)
        dest.writeString(designation__name)
        dest.writeLong(id)
        dest.writeString(school_name)
        dest.writeString(speciality_major)
        dest.writeLong(user)
        dest.writeInt(year_graduated)
    }
}
