/*
 * Holds a chat partner's name parts, image link, legal name, public id and numeric id, and moves
 * them through a Parcel. The constructor reads the five strings and then the id in exactly the
 * order writeToParcel writes them, so any change to one side must be made to the other.
 */
package com.raldeto.android.screens.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProfileInfoChat(
	var first_name: String? = null,
	var last_name: String? = null,
	var image_url: String? = null,
	var legal_name: String? = null,
	var public_id: String? = null,
	var id: Long? = null,
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) {
			null
		} else {
			parcel.readLong()
		},
	) {
	}

	override fun writeToParcel(
		parcel: Parcel,
		flags: Int,
	) {
		parcel.writeString(first_name)
		parcel.writeString(last_name)
		parcel.writeString(image_url)
		parcel.writeString(legal_name)
		parcel.writeString(public_id)
		// A lone 0 means a null id. Otherwise a 1 is followed by the Long, so 1 and then 7 reads
		// back as id 7.
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(id!!)
		}
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<ProfileInfoChat> {
		override fun createFromParcel(parcel: Parcel): ProfileInfoChat = ProfileInfoChat(parcel)

		override fun newArray(size: Int): Array<ProfileInfoChat?> = arrayOfNulls(size)
	}
}
