/*
 * A bindable checklist item, filled by Gson through its SerializedName keys. Its valid flag is
 * derived from description and pushed to data-binding observers: setting description notifies
 * BR.description, and the notifyPropertyChanged override then also notifies BR.valid. The
 * Parcelable part writes one int, which createFromParcel reads before returning a new instance.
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
class Checklist : BaseObservable(), Parcelable {
    /**
     * parentId is filled from the JSON key salonId.
     */
    @SerializedName("salonId")
    var parentId: Int? = null

    @SerializedName("description")
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }

    @SerializedName("id")
    var id: Int = 0
        /**
         * Outside code cannot set id; Gson fills it by reflection.
         */
        private set


    /**
     * The getter ignores the backing field and recomputes from description on every read. A
     * non-empty description gives true, and a null one is settled by orFalse.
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
        // The guard ends recursion: the nested BR.valid call comes back into this override,
        // reaches super and stops here.
        if (fieldId != BR.valid) notifyPropertyChanged(BR.valid)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<Checklist> {
        override fun createFromParcel(parcel: Parcel): Checklist {
            // Reading the single int keeps the parcel position in step with writeToParcel.
            parcel.readInt()
            return Checklist()
        }

        override fun newArray(size: Int): Array<Checklist?> = arrayOfNulls(size)
    }

}
