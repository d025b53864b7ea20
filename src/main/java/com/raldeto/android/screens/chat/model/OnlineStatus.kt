/*
 * Carries a user's last-seen text and online flag, which can be sent through an Android Parcel or
 * turned into a plain map. The parcel constructor must read back exactly what writeToParcel
 * writes, in the same order.
 */
package com.raldeto.android.screens.chat.model

import com.google.firebase.firestore.Exclude
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OnlineStatus(
	var last_seen_at: String? = null,
	var online: Boolean? = null,
) : Parcelable {
	/**
	 * After the string, a marker int of 0 gives null. Otherwise the next int sets online, with 1
	 * giving true and 0 giving false.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) {
			null
		} else {
			parcel.readInt() != 0
		},
	)

	/**
	 * The map's keys match the property names, and null values are kept as entries.
	 */
	@Exclude
	fun toMap(): Map<String, Any?> =
		mapOf(
			"last_seen_at" to last_seen_at,
			"online" to online,
		)

	override fun writeToParcel(
		parcel: Parcel,
		flags: Int,
	) {
		parcel.writeString(last_seen_at)
		// A single 0 marks a missing value; otherwise a 1 is followed by the flag itself.
		if (online == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (online == true) 1 else 0)
		}
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<OnlineStatus> {
		override fun createFromParcel(parcel: Parcel): OnlineStatus = OnlineStatus(parcel)

		override fun newArray(size: Int): Array<OnlineStatus?> = arrayOfNulls(size)
	}
}
