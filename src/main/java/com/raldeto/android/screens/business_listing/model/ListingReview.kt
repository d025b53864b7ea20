/*
 * Holds one review of a listing and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the nested Creator reads them back in
 * exactly that order, so the two must be changed together. Each nullable number and the nullable
 * Boolean goes out as a 0/1 presence int followed by the value. Strings are written directly.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ListingReview(
    val created_at: String?,
    val is_active: Boolean?,
    val id: Int?,
    val listing: Int?,
    val rating: Float?,
    val reservation_public_id: String?,
    val review: String?,
    val reviewer__public_id: String?,
    val reviewer__image_url: String?,
    val reviewer__name: String?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(created_at)
            // nullable values are written as a presence flag followed by the value
            if(is_active == null) writeInt(0)
            else{
                writeInt(1)
                // The Boolean is stored as an int: 1 for true, 0 for false. The reader treats any
                // nonzero int as true.
                writeInt(if (is_active) 1 else 0)
            }
            if(id == null) writeInt(0)
            else{
                writeInt(1)
                writeInt(id)
            }
            if(listing == null) writeInt(0)
            else{
                writeInt(1)
                writeInt(listing)
            }
            // Example: a rating of 4.5 writes int 1 then float 4.5. A null rating writes only int
            // 0, so the reader must skip its readFloat.
            if(rating == null) writeInt(0)
            else{
                writeInt(1)
                writeFloat(rating)
            }
            writeString(reservation_public_id)
            writeString(review)
            writeString(reviewer__public_id)
            writeString(reviewer__image_url)
            writeString(reviewer__name)
        }
    }

    class Creator : Parcelable.Creator<ListingReview> {
        override fun createFromParcel(parcel: Parcel): ListingReview {
            // Named arguments are evaluated in the order written here, which matches the write
            // order. Each presence int is read first, and the value is read only when that int is
            // nonzero, keeping the parcel position aligned.
            return ListingReview(
                created_at = parcel.readString(),
                is_active = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                id = if(parcel.readInt() == 0) null else parcel.readInt(),
                listing = if(parcel.readInt() == 0) null else parcel.readInt(),
                rating = if(parcel.readInt() == 0) null else parcel.readFloat(),
                reservation_public_id = parcel.readString(),
                review = parcel.readString(),
                reviewer__public_id = parcel.readString(),
                reviewer__image_url = parcel.readString(),
                reviewer__name = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ListingReview?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingReview> = Creator()
    }
}
