/*
 * Describes a service fee, with its percentage kept as text, and serializes it to a Parcel; every
 * field is nullable, and since writeString and readString already carry null, only the integer id
 * needs an explicit presence flag.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ServiceFeesDetails(
    val description: String?,
    val id: Int?,
    val percent_charged: String?,
    val start_date: String?,
    val subtitle: String?,
    val title: String?,
    val type: String?
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            // presence flag for the nullable id, then its value
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            // percent_charged stays a string, so no numeric parsing or range check happens while
            // parceling.
            parcel.writeString(percent_charged)
            parcel.writeString(start_date)
            parcel.writeString(subtitle)
            parcel.writeString(title)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ServiceFeesDetails> {
            /**
             * Mirrors writeToParcel field by field: description, id flag and value,
             * percent_charged, start_date, subtitle, title, type; reordering either side shifts
             * every later read.
             */
            override fun createFromParcel(parcel: Parcel): ServiceFeesDetails {
                return ServiceFeesDetails(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ServiceFeesDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
