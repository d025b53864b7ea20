/*
 * Licence type entry whose id, type and title come from Gson by their @SerializedName keys, while
 * selected has no such annotation. All four nullable fields round-trip through a Parcel, and the
 * Parcel constructor must read them in the order writeToParcel writes them.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class UserLicenceTypes() :
        Parcelable {

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    var selected: Boolean? = null

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, which stores a type tag, so a null id survives the
        // round trip. The as? cast yields null if the value read is not an Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readString()
        title = parcel.readString()
        selected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeValue(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<UserLicenceTypes> {
        override fun createFromParcel(parcel: Parcel): UserLicenceTypes {
            return UserLicenceTypes(parcel)
        }

        override fun newArray(size: Int): Array<UserLicenceTypes?> {
            return arrayOfNulls(size)
        }
    }
}
