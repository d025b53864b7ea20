/*
 * Parcelable user record with an optional id, names and picture URL. Reading must mirror writing:
 * a presence flag, the id when present, then firstName, lastName and picUrl.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class User(var id: Long? = null, var firstName:String? = null, var lastName:String? = null, var picUrl: String? = null):Parcelable {

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A leading 0/1 flag marks whether the nullable id follows
            if( null == id ) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }
            writeString(firstName)
            writeString(lastName)
            writeString(picUrl)
        }
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(
            when {
                // A nonzero flag means a long id follows, matching writeToParcel.
                parcel.readInt() == 0 -> null
                else -> parcel.readLong()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
