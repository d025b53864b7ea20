/*
 * Moves one review record, with its rating, text, active flag and reservation, user and reviewer
 * identifiers, through an Android Parcel. The Parcel constructor mirrors writeToParcel value for
 * value, so the two must stay in the same order. Strings pass null through themselves, while the
 * nullable Int, Float and Boolean each get a leading presence int.
 */
package com.raldeto.android.screens.profile.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserReview(
        val id: Int?,
        val rating: Float?,
        val review: String?,
        val is_active: Boolean?,
        val reservation_public_id: String?,
        val user: Int?,
        val reviewer_public_id: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, id = 7 writes 1, 7 and id = null writes only 0, which keeps the reader
            // aligned.
            parcel.writeInt(id)
        }
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        }
        parcel.writeString(review)
        if (is_active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, with true written as 1 and false as 0, after its
            // presence flag.
            parcel.writeInt(if (is_active) 1 else 0)
        }
        parcel.writeString(reservation_public_id)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(user)
        }
        // This final write pairs with the final readString in the constructor.
        parcel.writeString(reviewer_public_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserReview> {
        override fun createFromParcel(parcel: Parcel): UserReview {
            return UserReview(parcel)
        }

        override fun newArray(size: Int): Array<UserReview?> {
            return arrayOfNulls(size)
        }
    }
}
