/*
 * Holds one amenity category with its list of amenities and passes it between Android components
 * as a Parcelable, writing and reading its fields by hand in one fixed order.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class AmenityCategories(
		val amenities: List<Amenity>,
		val categoryId: Int,
		val categoryName: String,
		val description: String
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Count first, then each amenity written in place (no null markers)
		parcel.writeInt(amenities.size)
		for (amenity in amenities) {
			amenity.writeToParcel(parcel, flags)
		}
		// The scalar fields come after the amenity list, so the reader must consume every amenity
		// before it reads categoryId.
		parcel.writeInt(categoryId)
		parcel.writeString(categoryName)
		parcel.writeString(description)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AmenityCategories> {
		override fun createFromParcel(parcel: Parcel): AmenityCategories {
			val size = parcel.readInt()
			// The count read first sizes the list. For a count of 2, two Amenity records are read
			// back to back using Amenity's own creator, which must consume exactly what
			// writeToParcel wrote.
			val amenities = ArrayList<Amenity>(size)
			for (i in 0 until size) {
				amenities.add(parcelableCreator<Amenity>().createFromParcel(parcel))
			}
			return AmenityCategories(
					amenities,
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<AmenityCategories?> {
			return arrayOfNulls(size)
		}
	}
}
