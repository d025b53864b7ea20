/*
 * Three nullable Int values keyed host, stylist and user, plus a label. Gson reads them through
 * the serialized names, and they are written to and read from a Parcel by hand.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class UserTypes() : Parcelable{

    @SerializedName("host")
    @Expose
    var host : Int? = null

    @SerializedName("stylist")
    @Expose
    var stylist : Int? = null

    @SerializedName("user")
    @Expose
    var user : Int? = null

    @SerializedName("label")
    @Expose
    var label : String? = null

    /**
     * Reads in the same order that writeToParcel writes: host, stylist, user, label. Changing the
     * order on either side mixes up the fields. readValue gives back a written null as null, and
     * the safe cast turns any non-Int into null.
     */
    constructor(parcel: Parcel) : this() {
        host = parcel.readValue(Int::class.java.classLoader) as? Int
        stylist = parcel.readValue(Int::class.java.classLoader) as? Int
        user = parcel.readValue(Int::class.java.classLoader) as? Int
        label = parcel.readString()
    }

    /**
     * writeValue is used rather than writeInt so that each null Int comes back as null after the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(host)
        parcel.writeValue(stylist)
        parcel.writeValue(user)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Parcelable framework looks up a static field by that name.
     */
    companion object CREATOR : Parcelable.Creator<UserTypes> {
        override fun createFromParcel(parcel: Parcel): UserTypes {
            return UserTypes(parcel)
        }

        override fun newArray(size: Int): Array<UserTypes?> {
            return arrayOfNulls(size)
        }
    }
}
