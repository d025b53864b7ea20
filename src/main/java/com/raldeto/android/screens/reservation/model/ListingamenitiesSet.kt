/*
 * Carries one amenity entry of a listing, with its guide text, image and timestamps, through an
 * Android Parcel. The secondary constructor reads the fields in exactly the order writeToParcel
 * writes them, starting with the nested Amenities. CREATOR hands that constructor to the
 * framework. Changing the order on one side only misreads every later field.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class ListingamenitiesSet(
    val amenities: Amenities,
    val guide_description: String?,
    val image_url: String?,
    val created_at: String,
    val id: Int,
    val is_active: Int,
    val listing: Int,
    val updated_at: String,
) : Parcelable {
    /**
     * Amenities is read through the parcelize creator, so its bytes must match what
     * amenities.writeToParcel produced. The non-null created_at and updated_at throw
     * NullPointerException if the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        amenities = parcelableCreator<Amenities>().createFromParcel(parcel),
        guide_description = parcel.readString(),
        image_url = parcel.readString(),
        created_at = parcel.readString()!!,
        id = parcel.readInt(),
        is_active = parcel.readInt(),
        listing = parcel.readInt(),
        updated_at = parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amenities.writeToParcel(parcel, flags)
        parcel.writeString(guide_description)
        parcel.writeString(image_url)
        parcel.writeString(created_at)
        parcel.writeInt(id)
        parcel.writeInt(is_active)
        parcel.writeInt(listing)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingamenitiesSet> {
        override fun createFromParcel(parcel: Parcel): ListingamenitiesSet {
            return ListingamenitiesSet(parcel)
        }

        override fun newArray(size: Int): Array<ListingamenitiesSet?> {
            return arrayOfNulls(size)
        }
    }
}
