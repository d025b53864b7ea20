/*
 * Holds one chat message and lets Android pass it between components as a Parcelable, or builds it
 * from a key-value map whose created_at is a Firebase Timestamp. The parcel constructor and
 * writeToParcel must handle the same fields in the same order: payload, created_at as a serialized
 * Date, author_id, payload_type, then user. Each nullable Long goes out as a single 0, or as a 1
 * followed by the value.
 */
package com.raldeto.android.screens.chat.model

import com.google.firebase.Timestamp
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import java.util.HashMap

@Keep
data class Message(
	var payload: String? = null,
	var created_at: Date? = null,
	var author_id: Long? = null,
	var payload_type: String? = null,
	var user: Long? = null,
) : Parcelable {
	/**
	 * Reads fields in exactly the order writeToParcel writes them. For example, an int 1 followed
	 * by the long 42 gives author_id 42, while a lone 0 gives null and nothing more is read for
	 * that field.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readSerializable() as Date?,
		if (parcel.readInt() == 0) {
			null
		} else {
			parcel.readLong()
		},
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
		parcel.writeString(payload)
		parcel.writeSerializable(created_at)
		if (author_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(author_id!!)
		}
		parcel.writeString(payload_type)
		if (user == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(user!!)
		}
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<Message> {
		override fun createFromParcel(parcel: Parcel): Message = Message(parcel)

		/**
		 * A key missing from the map gives null. A value of another type makes its cast throw
		 * ClassCastException. The user field is never read here, so it stays null.
		 */
		fun from(map: HashMap<String, *>): Message {
			val payload = if (map.containsKey("payload")) map["payload"] as String? else null
			// created_at arrives as a Timestamp and is converted to a Date.
			val createdAt = if (map.containsKey("created_at")) map["created_at"] as Timestamp? else null
			val authorId = if (map.containsKey("author_id")) map["author_id"] as Long? else null
			val payloadType = if (map.containsKey("payload_type")) map["payload_type"] as String? else null
			return Message(
				payload = payload,
				created_at = createdAt?.toDate(),
				author_id = authorId,
				payload_type = payloadType,
			)
		}

		override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
	}
}
