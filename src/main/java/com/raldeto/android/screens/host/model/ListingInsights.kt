/*
 * Carries one listing's bookings, click and city-search counts, display fields and users, and
 * makes them Parcelable so they can be written to and rebuilt from an Android Parcel. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package com.raldeto.android.screens.host.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ListingInsights(
    val bookings: Int,
    val city: String,
    val click_count: Int,
    val city_search_count: Int,
    val list_id: Int,
    val pic_thumb_url: String,
    val state: String,
    val title: String,
    val users: ArrayList<User>
) : Parcelable {
    /**
     * The !! assertions throw if a string slot holds null, which writeToParcel never produces
     * because these properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // users are stored as a count followed by each user, without per-item markers
        kotlin.run {
            val size = parcel.readInt()
            val list = ArrayList<User>(size)
            repeat(size) {
                list.add(User.CREATOR.createFromParcel(parcel))
            }
            list
        }
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookings)
        parcel.writeString(city)
        parcel.writeInt(click_count)
        parcel.writeInt(city_search_count)
        parcel.writeInt(list_id)
        parcel.writeString(pic_thumb_url)
        parcel.writeString(state)
        parcel.writeString(title)
        // Writing the size first tells the constructor how many user records follow; for example,
        // 2 is followed by two user records.
        parcel.writeInt(users.size)
        users.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingInsights> {
        override fun createFromParcel(parcel: Parcel): ListingInsights {
            return ListingInsights(parcel)
        }

        override fun newArray(size: Int): Array<ListingInsights?> {
            return arrayOfNulls(size)
        }
    }
}
