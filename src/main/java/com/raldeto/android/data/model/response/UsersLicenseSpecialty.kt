/*
 * Carries a user's license specialty record parsed from JSON by Gson and passed between Android
 * components as a Parcelable. The four nullable fields are written into a Parcel in a fixed order.
 * The Parcel constructor, called by CREATOR, reads them back in that same order.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class UsersLicenseSpecialty() : Parcelable {

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("userId")
    var userId: Int? = null

    @Expose
    @SerializedName("userLicenseTypeId")
    var userLicenseTypeId: Int? = null

    @Expose
    @SerializedName("userLicenceTypes")
    var userLicenceTypes: UserLicenceTypes? = null

    /**
     * Reads must follow the exact order of writeToParcel, or the values shift between fields. The
     * safe cast leaves a field null when null was written.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        userLicenseTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        userLicenceTypes = parcel.readParcelable(UserLicenceTypes::class.java.classLoader)
    }

    /**
     * writeValue accepts null, so absent ids round-trip as null. Changing this order requires the
     * same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(userId)
        parcel.writeValue(userLicenseTypeId)
        parcel.writeParcelable(userLicenceTypes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name to rebuild instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<UsersLicenseSpecialty> {
        override fun createFromParcel(parcel: Parcel): UsersLicenseSpecialty {
            return UsersLicenseSpecialty(parcel)
        }

        override fun newArray(size: Int): Array<UsersLicenseSpecialty?> {
            return arrayOfNulls(size)
        }
    }
}
