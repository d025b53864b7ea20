/*
 * Carries a rating, an optional role name and a review count, and implements Parcelable by hand so
 * instances can be written to and rebuilt from a Parcel.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReviewDetails(
    val rating: Float,
    val roleName: String?,
    val totalReviewsCount: Int
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, so changing one order without the other
     * scrambles the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(rating)
        parcel.writeString(roleName)
        parcel.writeInt(totalReviewsCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewDetails> {
        override fun createFromParcel(parcel: Parcel): ReviewDetails {
            return ReviewDetails(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ReviewDetails?> {
            return arrayOfNulls(size)
        }
    }
}
