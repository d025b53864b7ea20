/*
 * Holds one responsibility's text for data binding and derives whether it is valid from the
 * description. The JSON key "salonId" fills parentId.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import extensions.orFalse
import com.google.gson.annotations.SerializedName
import com.raldeto.android.BR

@Keep
class Responsibility : BaseObservable(), Parcelable {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("salonId")
    var parentId: Int? = null
    @SerializedName("description")
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }

    /**
     * Each read recomputes from description and is true only for a non-empty string; assigning it
     * just raises the BR.valid notification.
     */
    var valid: Boolean = false
        get() = description?.isNotEmpty().orFalse()
        set(value) {
            field = value
            notifyPropertyChanged(BR.valid)
        }

    // Any other property change also refreshes "valid" (id 52)
    override fun notifyPropertyChanged(fieldId: Int) {
        super.notifyPropertyChanged(fieldId)
        // Without this guard, notifying BR.valid would call itself endlessly; setting description
        // fires BR.description and then BR.valid once.
        if (fieldId != BR.valid) {
            notifyPropertyChanged(BR.valid)
        }
    }

    /**
     * No fields are written; createFromParcel reads back only this marker int and returns a
     * default instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Responsibility> {
        override fun createFromParcel(parcel: Parcel): Responsibility {
            parcel.readInt()
            return Responsibility()
        }

        override fun newArray(size: Int): Array<Responsibility?> {
            return arrayOfNulls(size)
        }
    }
}
