/*
 * Carries one social account's name, image URL, connection state and status as a Parcelable,
 * writing the four fields in a fixed order that the secondary constructor reads back.
 */
package com.raldeto.android.screens.profile.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SocialLogin(
    val account: String,
    val accountImageUrl: String,
    val connected: Boolean,
    val status: String
) : Parcelable {
    /**
     * Every string is read with !!, so a null in the parcel throws NullPointerException instead of
     * producing an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(accountImageUrl)
        parcel.writeInt(if (connected) 1 else 0)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialLogin> {
        override fun createFromParcel(parcel: Parcel): SocialLogin {
            return SocialLogin(parcel)
        }

        override fun newArray(size: Int): Array<SocialLogin?> {
            return arrayOfNulls(size)
        }
    }
}
