/*
 * Response model for a license that can be passed through an Android Parcel. writeToParcel writes
 * the fields in declaration order, and Creator reads them back in exactly that order, so both
 * sides must change together.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class License(
    var displayOrder: Int?,
    var iconUrl: String?,
    var licenseExperience: String?,
    var licenseExperienceId: Int,
    var licenseId: Long = 0,
    var licenseNumber: String?,
    var licensePhotoLink: String?,
    var licenseTitle: String?,
    var licenseTypeId: Long?

) :Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val displayOrder = this.displayOrder
        // A leading 0 marks null and a leading 1 marks a present Int; createFromParcel reads this
        // flag before deciding whether to read the value.
        if (displayOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(displayOrder)
        }
        // writeString accepts null, so the nullable strings need no presence flag.
        dest.writeString(iconUrl)
        dest.writeString(licenseExperience)
        dest.writeInt(licenseExperienceId)
        dest.writeLong(licenseId)
        dest.writeString(licenseNumber)
        dest.writeString(licensePhotoLink)
        dest.writeString(licenseTitle)
        val licenseTypeId = this.licenseTypeId
        // This uses the same flag scheme for the nullable Long; for example, 42 is written as Int
        // 1 and then Long 42.
        if (licenseTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(licenseTypeId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<License> {
        override fun createFromParcel(parcel: Parcel): License {
            return License(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<License?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<License> = Creator()
    }
}
