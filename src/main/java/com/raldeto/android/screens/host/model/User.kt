/*
 * A parcelable holder for one user's names, numeric id, image path, login email and public id.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, with the id
 * written after a presence flag.
 */
package com.raldeto.android.screens.host.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class User(
    var first_name: String? = "",
    var id: Int? = 0,
    var image_path: String? = "",
    var last_name: String? = "",
    var login_email: String? = "",
    var public_id: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly. Reordering either
     * side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first_name)
        // A leading 0/1 flag marks whether the id is present
        val id = id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(image_path)
        dest.writeString(last_name)
        dest.writeString(login_email)
        dest.writeString(public_id)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * The first readInt is the presence flag. A flag of 0 gives a null id; for any other flag
         * a second readInt supplies the id.
         */
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
