/*
 * Salon type read from JSON by Gson that can also cross Android components inside a Parcel.
 * writeToParcel and the Parcel constructor share one layout: a presence flag before id, a presence
 * flag before isActive, then title as a nullable string.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SalonType(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isActive")
    var isActive: Boolean?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    )

    /**
     * The write order must match the constructor's read order exactly (id, isActive, title), or
     * every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // Copied to a local because a var property cannot be smart-cast; false writes 1 then 0,
        // null writes only 0.
        val active = isActive
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (active) 1 else 0)
        }
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds the required static creator when it unparcels
     * this type.
     */
    companion object CREATOR : Parcelable.Creator<SalonType> {
        override fun createFromParcel(parcel: Parcel): SalonType {
            return SalonType(parcel)
        }

        override fun newArray(size: Int): Array<SalonType?> {
            return arrayOfNulls(size)
        }
    }

}
