/*
 * Day count, price and sum are carried between Android components through hand-written Parcelable
 * code instead of a generated implementation.
 */
package com.raldeto.android.screens.booking.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Price(
    val nomberOfDays: Int,
    val price: Float,
    val sum: Float
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is Int, Float, Float and must match createFromParcel, because a
        // parcel is read back strictly in sequence.
        dest.writeInt(nomberOfDays)
        dest.writeFloat(price)
        dest.writeFloat(sum)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            // Kotlin evaluates arguments left to right, so the first readFloat fills price and the
            // second fills sum.
            return Price(parcel.readInt(), parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }
}
