/*
 * Holds an amount due on a date, plus the amount without usage-based insurance, and implements
 * Parcelable so it can be passed between Android components. writeToParcel must write fields in
 * the same order the Parcel constructor reads them: the amount flag and value, the date, then the
 * second flag and value.
 */
package com.raldeto.android.screens.booking.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DueDate(
    val amount: Double?,
    val dueOnDate: String,
    var amountWithoutUsageBasedInsurance: Double?
) : Parcelable {
    // Nullable doubles are written as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag tells the reader to skip readDouble; for example, an amount of 12.5 writes 1
        // and then 12.5.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        dest.writeString(dueOnDate)
        // A local copy is needed because a var property cannot be smart-cast to non-null.
        val amountWithoutUsageBasedInsurance = this.amountWithoutUsageBasedInsurance
        if (amountWithoutUsageBasedInsurance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amountWithoutUsageBasedInsurance)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DueDate> {
        override fun createFromParcel(parcel: Parcel): DueDate {
            return DueDate(parcel)
        }

        override fun newArray(size: Int): Array<DueDate?> {
            return arrayOfNulls(size)
        }
    }
}
