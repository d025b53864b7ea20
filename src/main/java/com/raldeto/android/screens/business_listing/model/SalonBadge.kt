package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import t7.c_2

@Keep
data class SalonBadge(

        @c_2("id")
        val id: Int?,
        @c_2("badge")
        val badge: String?,
        @c_2("priority")
        val priority: Int?,
        @c_2("isActive")
        var isActive: Boolean?,
        @c_2("type")
        val type: String?,
        @c_2("description")
        val description: String?,
        @c_2("icon_url")
        val icon_url: String?

) : Parcelable {

    /**
     * The write order must match createFromParcel field by field, or every later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(badge)
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        // Copied to a local because isActive is a var, so the smart cast to Boolean holds.
        val isActive = this.isActive
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isActive) 1 else 0)
        }
        dest.writeString(type)
        dest.writeString(description)
        dest.writeString(icon_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SalonBadge> {
        override fun createFromParcel(parcel: Parcel): SalonBadge {
            // Values are read in constructor order, mirroring writeToParcel, and a 0 flag yields
            // null.
            return SalonBadge(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SalonBadge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalonBadge> = Creator()
    }
}
