/*
 * Describes a badge that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel flattens the seven fields in constructor order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two must change together.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SalonBadge(

        @SerializedName("id")
        val id: Int?,
        @SerializedName("badge")
        val badge: String?,
        @SerializedName("priority")
        val priority: Int?,
        @SerializedName("isActive")
        var isActive: Boolean?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("icon_url")
        val icon_url: String?

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // Strings need no presence flag, since Parcel.writeString accepts null and readString
        // returns it.
        dest.writeString(badge)
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        // A local copy lets the compiler smart-cast the mutable property to non-null.
        val isActive = this.isActive
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After the flag, the Boolean is stored as an int, so false becomes 1, 0 and null
            // becomes a single 0.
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
            // Each nullable Int reads its flag first: 0 means null, otherwise the next int is the
            // value, so id 7 is read from 1, 7.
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
