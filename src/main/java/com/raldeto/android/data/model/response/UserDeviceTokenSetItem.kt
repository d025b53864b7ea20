/*
 * Device-token record that Android can pass between components in a Parcel. writeToParcel and
 * Creator.createFromParcel must use the same field order and types, or values land in the wrong
 * properties. CREATOR is the static field the platform looks up to rebuild instances.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserDeviceTokenSetItem(
        val device_id: String,
        val device_token: String,
        val device_type: String,
        val id: Long,
        val user: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device_id)
        parcel.writeString(device_token)
        parcel.writeString(device_type)
        parcel.writeLong(id)
        parcel.writeInt(user)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserDeviceTokenSetItem> {
        override fun createFromParcel(parcel: Parcel): UserDeviceTokenSetItem {
            // Because these properties are non-null, the !! throws NullPointerException if a
            // string reads back as null.
            return UserDeviceTokenSetItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserDeviceTokenSetItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDeviceTokenSetItem> = Creator()
    }
}
