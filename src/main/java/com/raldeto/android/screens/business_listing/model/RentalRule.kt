/*
 * Holds one rental rule's text for data binding and derives whether it is valid from the
 * description. Every property notification also re-announces valid, so bound views refresh
 * validity when the description changes.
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
class RentalRule : BaseObservable(), Parcelable {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("user")
    var user: Long = 0
    @SerializedName("salon")
    var salonId: Int? = null
    @SerializedName("is_selected")
    var is_selected: Boolean = false
    @SerializedName("description")
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }

    /**
     * Each read recomputes from description and is true only for a non-empty string; assigning it
     * stores a value the getter never reads and just raises the BR.valid notification.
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
        // The guard stops the inner BR.valid call from recursing, so setting description fires
        // BR.description and then BR.valid once.
        if (fieldId != BR.valid) {
            notifyPropertyChanged(BR.valid)
        }
    }

    /**
     * Only a marker int is written, and createFromParcel discards it and builds a default
     * instance, so no field values survive parcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RentalRule> {
        override fun createFromParcel(parcel: Parcel): RentalRule {
            parcel.readInt()
            return RentalRule()
        }

        override fun newArray(size: Int): Array<RentalRule?> {
            return arrayOfNulls(size)
        }
    }
}
