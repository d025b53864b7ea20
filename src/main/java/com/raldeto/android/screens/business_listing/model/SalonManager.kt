/*
 * Models a salon manager's contact form as a data-binding observable. Each setter notifies its own
 * id, and the overridden notifyPropertyChanged also notifies valid so bound views recheck the
 * form. valid is computed from the five text fields on every read, and parceling carries only id
 * and salonId.
 */
package com.raldeto.android.screens.business_listing.model

import extensions.isTrue

import android.os.Parcel
import android.os.Parcelable
import android.util.Patterns

import androidx.annotation.Keep
import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName
import com.raldeto.android.BR

@Keep
class SalonManager(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("salonId")
        var salonId: Int = 0
) : BaseObservable(), Parcelable {


    @SerializedName("email")
    var email: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
        }

    @SerializedName("firstName")
    var firstName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstName)
        }

    @SerializedName("lastName")
    var lastName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastName)
        }

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneNumber)
        }

    @SerializedName("title")
    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    var valid: Boolean = false
        get() {
            // All five fields must be non-blank, email must match Patterns.EMAIL_ADDRESS, and
            // phoneNumber needs at least 10 characters of any kind. For example, "555-1234" has 8
            // and fails, while "5551234567" passes. The field stored by the setter is never read
            // here.
            return (firstName?.isNotBlank().isTrue() &&
                    lastName?.isNotBlank().isTrue() &&
                    title?.isNotBlank().isTrue() &&
                    email?.isNotBlank().isTrue() &&
                    Patterns.EMAIL_ADDRESS.matcher(email
                            ?: "").matches() &&
                    phoneNumber?.isNotBlank().isTrue() &&
                    (phoneNumber ?: "").length >= 10)
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.valid)

        }

    // Any property change also refreshes the valid state (id 52)
    override fun notifyPropertyChanged(it: Int) {
        // Only notifications other than valid trigger a further valid notification, so the nested
        // call ends the recursion after one extra step.
        super.notifyPropertyChanged(it)
        if (it != BR.valid) notifyPropertyChanged(BR.valid)
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only id and salonId in that order. createFromParcel reads them back the same way,
        // leaving the contact fields null.
        parcel.writeInt(id)
        parcel.writeInt(salonId)

    }

    companion object CREATOR : Parcelable.Creator<SalonManager> {
        override fun createFromParcel(parcel: Parcel): SalonManager {
            return SalonManager(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<SalonManager?> {
            return arrayOfNulls(size)
        }
    }

}
