/*
 * Holds one license record and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the CREATOR rebuilds an item by reading
 * them back in that same order through the secondary constructor.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LicenseItem(
    val licenseId: Long,
    val licenseTitle: String?,
    var licenseNumber: String,
    val licenseExperienceId: Int,
    val licenseExperience: String?,
    var licensePhotoLink: String,
    val licenseTypeId: Long,
    val iconUrl: String?,
    var displayOrder: Int = 0
): Parcelable {
    // Parcel read constructor
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * Write order must match the read order in the Parcel constructor, because swapping any two
     * writes would shift every later read; licenseNumber and licensePhotoLink are read back with
     * !!, so a missing value there throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(licenseId)
        parcel.writeString(licenseTitle)
        parcel.writeString(licenseNumber)
        parcel.writeInt(licenseExperienceId)
        parcel.writeString(licenseExperience)
        parcel.writeString(licensePhotoLink)
        parcel.writeLong(licenseTypeId)
        parcel.writeString(iconUrl)
        parcel.writeInt(displayOrder)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LicenseItem> {
        override fun createFromParcel(parcel: Parcel): LicenseItem {
            return LicenseItem(parcel)
        }

        override fun newArray(size: Int): Array<LicenseItem?> {
            return arrayOfNulls(size)
        }
    }
}
