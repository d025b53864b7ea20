/*
 * Carries a listing's basic info for data binding and for passing through a Parcel. Setting the
 * title or the description notifies its binding id, and the notifyPropertyChanged override then
 * also notifies valid, whose getter recomputes from both strings, so a bound view sees validity
 * follow every edit. Parceling covers only the constructor values: the Ints get presence flags and
 * the date uses writeString. Title and description are not written, so a restored instance starts
 * with empty strings.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName
import com.raldeto.android.BR

@Keep
class ListingInfo(
    @SerializedName("listingId")
    val listingId: Int?,
    val sendRequestUpto: Int?,
    val receiveRequestUntil: Int?,
    val minReservationDays: Int?,
    val maxReservationDays: Int?,
    var calendarTypeId: Int?,
    var calendarDateRelative: Int?,
    var calendarDateAbsolute: String?
) : BaseObservable(), Parcelable {

    @SerializedName("title")
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    @SerializedName("description")
    var description: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }

    /**
     * The stored value is kept when set, but reading always derives validity
     * from the title and the description.
     */
    var valid: Boolean = false
        get() = title.isNotBlank() && description.isNotBlank()
        set(value) {
            field = value
            notifyPropertyChanged(BR.valid)
        }

    /**
     * Any notification other than for valid triggers a second one for valid. The check stops that
     * nested call from notifying valid again without end.
     */
    override fun notifyPropertyChanged(fieldId: Int) {
        super.notifyPropertyChanged(fieldId)
        if (fieldId != BR.valid) {
            notifyPropertyChanged(BR.valid)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            listingId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            sendRequestUpto?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            receiveRequestUntil?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            minReservationDays?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            maxReservationDays?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            calendarTypeId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            calendarDateRelative?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // Parcel.writeString records null itself, so no presence flag is needed, and
            // readString on the reading side returns the null.
            writeString(calendarDateAbsolute)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingInfo> {
        override fun createFromParcel(parcel: Parcel): ListingInfo {
            // Arguments are read in constructor order, which matches the write order above, and
            // reordering either side shifts every value after it.
            return ListingInfo(
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ListingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
