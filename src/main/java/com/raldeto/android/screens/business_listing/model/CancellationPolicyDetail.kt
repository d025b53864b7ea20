/*
 * Holds one cancellation policy (description, id, link, fee percent, hour count, title) and passes
 * it through an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must agree
 * field by field on order and on the null flag for each Int?, because a Parcel is read back by
 * position.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CancellationPolicyDetail(
    val description: String?,
    val id: Int?,
    val link: String?,
    val policy_fees_percent: Int?,
    val policy_hours: Int?,
    val title: String?
):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no presence flag, because writeString and readString carry null themselves.
        dest.writeString(description)
        // Each nullable Int is written as a flag, followed by the value only when present. An id
        // of 5 writes 1 then 5, and a null id writes just 0, so the reader knows whether to take a
        // second int.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(link)

        if (policy_fees_percent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(policy_fees_percent)
        }

        if (policy_hours == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(policy_hours)
        }
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<CancellationPolicyDetail> {
        override fun createFromParcel(parcel: Parcel): CancellationPolicyDetail {
            // Kotlin evaluates the arguments left to right, so the reads follow the exact write
            // order. Each flag read decides whether the next readInt is taken as the value or the
            // field becomes null.
            return CancellationPolicyDetail(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CancellationPolicyDetail?> {
            return arrayOfNulls(size)
        }
    }
}
