/*
 * Pairs a SalonBadge with a salon number and an optional active flag so the pair can be parcelled.
 * The badge goes first through its own writeToParcel and is rebuilt by SalonBadge.CREATOR, then
 * the flag and salon follow, so the reads must match this write order.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SalonBadgeSet(
        val badge: SalonBadge,
        var is_active: Boolean?,
        val salon: Int
):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        badge.writeToParcel(dest, flags)
        // Nullable flag is written as a presence marker followed by the value
        val is_active = this.is_active
        // The flag is copied to a local for smart-casting, and null is written as one 0, true as
        // 1, 1.
        if (is_active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_active) 1 else 0)
        }
        dest.writeInt(salon)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SalonBadgeSet> {
        override fun createFromParcel(parcel: Parcel): SalonBadgeSet {
            return SalonBadgeSet(
                    SalonBadge.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SalonBadgeSet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalonBadgeSet> = Creator()
    }
}
