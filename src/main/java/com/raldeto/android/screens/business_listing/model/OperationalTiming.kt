/*
 * Describes one day's open flag and its opening and closing times as strings, and turns those
 * times into 12-hour display text through parseTime24h and formatTime12h. It is both Parcelable
 * and Serializable. Gson maps its JSON keys through @SerializedName, so renaming a property keeps
 * the wire name.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.raldeto.android.utils.formatTime12h
import com.raldeto.android.utils.parseTime24h
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class OperationalTiming(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("dayName")
    val dayName: String?,
    @SerializedName("opensAt")
    var opensAt: String?,
    @SerializedName("closesAt")
    var closesAt: String?,
    @SerializedName("isOpen")
        var isOpen: Boolean?,
) : Parcelable, Serializable {
    /**
     * Removes the literal ".000000" before parsing, so "18:30:00.000000" is parsed as "18:30:00";
     * if parsing gives null, the result is null.
     */
    fun truncateClosesAt() = parseTime24h(closesAt?.replace(".000000", ""))?.let { it.formatTime12h() }

    fun truncateOpensAt() = parseTime24h(opensAt?.replace(".000000", ""))?.let { it.formatTime12h() }
    /**
     * Recomputed on every read from the raw closesAt, without the suffix removal that the truncate
     * functions do.
     */
    val closesAtV3: String?
        get() = parseTime24h(closesAt)?.let { it.formatTime12h() }
    val opensAtV3: String?
        get() = parseTime24h(opensAt)?.let { it.formatTime12h() }

    /**
     * Reads in writeToParcel's order: id and isOpen each behind a 0/1 presence int, and the three
     * strings directly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(dayName)
        parcel.writeString(opensAt)
        parcel.writeString(closesAt)
        if (isOpen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOpen!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperationalTiming> {
        override fun createFromParcel(parcel: Parcel): OperationalTiming {
            return OperationalTiming(parcel)
        }

        override fun newArray(size: Int): Array<OperationalTiming?> {
            return arrayOfNulls(size)
        }
    }
}
