/*
 * Carries one cancellation policy's text, link, fee percent and hour threshold, flattened into a
 * Parcel field by field and rebuilt by CREATOR in the same sequence.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CancellationPolicyDetail(
		val description: String,
		val id: Int,
		val link: String,
		val policy_fees_percent: Int,
		val policy_hours: Int,
		val title: String
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(description)
		parcel.writeInt(id)
		parcel.writeString(link)
		parcel.writeInt(policy_fees_percent)
		parcel.writeInt(policy_hours)
		parcel.writeString(title)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CancellationPolicyDetail> {
		override fun createFromParcel(parcel: Parcel): CancellationPolicyDetail {
			// Values are read in the order writeToParcel wrote them: string, int, string, int,
			// int, string. Changing the order on either side shifts every later value. The
			// non-null asserts hold because every string field is non-null when written.
			return CancellationPolicyDetail(
					parcel.readString()!!,
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readInt(),
					parcel.readInt(),
					parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<CancellationPolicyDetail?> {
			return arrayOfNulls(size)
		}
	}
}
