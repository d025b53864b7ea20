/*
 * Carries a user account record across Android components in a Parcel, where the CREATOR must read
 * fields in exactly the order writeToParcel writes them. Nullable Boolean, list and Int fields get
 * a 0/1 presence int before the value, while strings use Parcel's own null-aware
 * writeString/readString. Social logins are written and read by SocialLoginX's own parceling, so
 * that format must stay matched as well.
 */
package com.raldeto.android.screens.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserAccountResponse(
    var CommunicationEmail: String?,
    var email: String?,
    var is_email_verified: Boolean?,
    var phone_number: String?,
    var is_phone_number_verified: Boolean?,
    var Pronouns: String?,
    var SocialLogins: List<SocialLoginX>?,
    var UserId: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserAccountResponse> {
        override fun createFromParcel(parcel: Parcel): UserAccountResponse {
            return UserAccountResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The size is read only after a nonzero flag, so an empty list (flag 1, size
                    // 0) comes back empty rather than null.
                    val size = parcel.readInt()
                    ArrayList<SocialLoginX>(size).apply {
                        repeat(size) {
                            add(SocialLoginX.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<UserAccountResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(CommunicationEmail)
        dest.writeString(email)
        dest.writeInt(if (is_email_verified != null) 1 else 0)
        is_email_verified?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(phone_number)
        dest.writeInt(if (is_phone_number_verified != null) 1 else 0)
        is_phone_number_verified?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(Pronouns)
        dest.writeInt(if (SocialLogins != null) 1 else 0)
        SocialLogins?.let { logins ->
            dest.writeInt(logins.size)
            // Logins are written inline, so the following UserId flag lines up only if
            // SocialLoginX reads exactly what it writes.
            logins.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (UserId != null) 1 else 0)
        UserId?.let { dest.writeInt(it) }
    }
}
