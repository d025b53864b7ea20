/*
 * A bindable daily checklist entry that Gson fills by its SerializedName keys. Assigning
 * description raises a binding change for description, and the notifyPropertyChanged override
 * turns that into a second change for valid, which is computed afresh from description. Parceling
 * writes one marker int, and createFromParcel reads it and returns a new DailyChecklist.
 */
package com.raldeto.android.screens.business_listing.model

import extensions.orFalse

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName
import com.raldeto.android.BR

@Keep
class DailyChecklist : BaseObservable(), Parcelable {

    @SerializedName("description")
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }

    @SerializedName("id")
    var id: Int = 0
        /**
         * Only Gson reflection or code inside the class can change id.
         */
        private set

    /**
     * The JSON key salonId maps to parentId, which has no change notification.
     */
    @SerializedName("salonId")
    var parentId: Int? = null

    /**
     * valid never reads its backing field; each read derives it from description, with orFalse
     * settling the null case.
     */
    var valid: Boolean = false
        get() = (description?.isNotEmpty()).orFalse()
        set(value) {
            field = value
            notifyPropertyChanged(BR.valid)
        }

    // Every other property change also refreshes the binding of valid (52)
    override fun notifyPropertyChanged(fieldId: Int) {
        super.notifyPropertyChanged(fieldId)
        // Without this check the notification for valid would call itself again without end.
        if (fieldId != BR.valid) {
            notifyPropertyChanged(BR.valid)
        }
    }

    override fun describeContents(): Int =  0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DailyChecklist> {
        override fun createFromParcel(parcel: Parcel): DailyChecklist {
            // The marker int is consumed so any later reads start where writeToParcel stopped.
            parcel.readInt()
            return DailyChecklist()
        }

        override fun newArray(size: Int): Array<DailyChecklist?> {
            return arrayOfNulls(size)
        }
    }

}
