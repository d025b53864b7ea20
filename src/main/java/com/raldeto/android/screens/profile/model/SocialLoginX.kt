/*
 * Carries an account name, image URL and connection flag as a Parcelable, and writeToParcel and
 * the secondary constructor must keep the same field order.
 */
package com.raldeto.android.screens.profile.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SocialLoginX(
    val Account: String,
    val AccountImageUrl: String,
    val Connected: Boolean
) : Parcelable {
    /**
     * The strings are unwrapped with !!, so a null in the parcel throws, and Connected is rebuilt
     * from the stored 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Account)
        parcel.writeString(AccountImageUrl)
        parcel.writeInt(if (Connected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialLoginX> {
        override fun createFromParcel(parcel: Parcel): SocialLoginX {
            return SocialLoginX(parcel)
        }

        override fun newArray(size: Int): Array<SocialLoginX?> {
            return arrayOfNulls(size)
        }
    }
}
