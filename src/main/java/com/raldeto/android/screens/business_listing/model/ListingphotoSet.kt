/*
 * Carries one listing photo (its id, display order, image path and URL, owning listing and cover
 * flag) and lets Android pass it between components by flattening it into a Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order to rebuild the object, so the two must change together.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ListingphotoSet(
    val id: Int?,
    val display_order: Int?,
    val image_path: String?,
    val image_url: String?,
    val listing: Int?,
    var isCoverPhoto: Boolean?
): Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (display_order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(display_order)
        }
        dest.writeString(image_path)
        dest.writeString(image_url)
        if (listing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listing)
        }
        // Copied into a local because isCoverPhoto is a var, and Kotlin only smart-casts a stable
        // local value from Boolean? to Boolean.
        val isCoverPhoto = this.isCoverPhoto
        if (isCoverPhoto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, so a cover photo writes 1 then 1, and a non-cover
            // photo writes 1 then 0.
            dest.writeInt(if (isCoverPhoto) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingphotoSet> {
        override fun createFromParcel(parcel: Parcel): ListingphotoSet {
            // Kotlin evaluates arguments left to right, so each presence flag is read just before
            // its value, matching the write order; reordering either side shifts every later
            // field.
            return ListingphotoSet(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ListingphotoSet?> {
            return arrayOfNulls(size)
        }
    }
}
