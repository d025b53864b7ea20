/*
 * Holds one education entry and hand-writes its Parcelable support: writeToParcel emits two ints,
 * two strings and an int, and Creator rebuilds the object by reading that same sequence.
 */
package com.raldeto.android.data.model.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EditEducation(
    val designationId: Int,
    val id: Int,
    val schoolName: String,
    val speciality: String,
    val yearGraduated: Int
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditEducation> = Creator()
    }

    class Creator : Parcelable.Creator<EditEducation> {
        override fun createFromParcel(parcel: Parcel): EditEducation {
            // Argument order must mirror writeToParcel, and a null string read here throws via !!.
            return EditEducation(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EditEducation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(designationId)
        dest.writeInt(id)
        dest.writeString(schoolName)
        dest.writeString(speciality)
        dest.writeInt(yearGraduated)
    }
}
