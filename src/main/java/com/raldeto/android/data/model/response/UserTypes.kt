package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import t7.a_2
import t7.c_2

@Keep
class UserTypes() : Parcelable{

    @c_2("host")
    @a_2
    var host : Int? = null

    @c_2("stylist")
    @a_2
    var stylist : Int? = null

    @c_2("user")
    @a_2
    var user : Int? = null

    @c_2("label")
    @a_2
    var label : String? = null

    /**
     * Reads fields in the exact order writeToParcel writes them. Changing one order without the
     * other swaps values.
     */
    constructor(parcel: Parcel) : this() {
        // writeValue keeps null, so an unset field reads back as null, not 0.
        host = parcel.readValue(Int::class.java.classLoader) as? Int
        stylist = parcel.readValue(Int::class.java.classLoader) as? Int
        user = parcel.readValue(Int::class.java.classLoader) as? Int
        label = parcel.readString()
    }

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
     * Android looks up this object by the name CREATOR when unparcelling.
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
