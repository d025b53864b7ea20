/*
 * Education entry for a user, made Parcelable by hand. Fields are written and read back in
 * declaration order, so both methods must change together. Apart from userEducationId, every
 * property is a var and can be edited after construction.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserEducation(
    val userEducationId: Int,
    var designationId: Int,
    var designation: String,
    var graduatedYear: Int,
    var inactive: Boolean,
    var schoolName: String,
    var speciality: String
):
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userEducationId)
        parcel.writeInt(designationId)
        parcel.writeString(designation)
        parcel.writeInt(graduatedYear)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel turns any
        // non-zero value back into true.
        parcel.writeInt(if (inactive) 1 else 0)
        parcel.writeString(schoolName)
        parcel.writeString(speciality)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserEducation> {
        override fun createFromParcel(parcel: Parcel): UserEducation {
            return UserEducation(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserEducation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEducation> = Creator()
    }
}
