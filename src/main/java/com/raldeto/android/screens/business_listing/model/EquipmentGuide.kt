/*
 * A bindable equipment entry that Gson fills from JSON. Its valid flag needs three inputs:
 * description, photoUrl and listingAmenitiesId. The setters for photoUrl, listingAmenitiesId,
 * updateInSalon and description each raise their own binding change. The notifyPropertyChanged
 * override then adds a change for valid, so a form bound to valid updates after any of them is
 * edited. listingId, id and the two privately set amenities fields raise no change. Parceling
 * carries one marker int that createFromParcel reads before returning a new EquipmentGuide.
 */
package com.raldeto.android.screens.business_listing.model

import extensions.nonNull
import extensions.orFalse

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName
import com.raldeto.android.BR

@Keep
class EquipmentGuide : BaseObservable(), Parcelable {

    @SerializedName("photoUrl")
    var photoUrl: String? = null
        set(value) {
            field = value;notifyPropertyChanged(BR.photoUrl)
        }

    @SerializedName("listingAmenitiesId")
    var listingAmenitiesId: Int? = null
        set(value) {
            field = value;notifyPropertyChanged(BR.listingAmenitiesId)
        }

    /**
     * This is the only Boolean? here; it defaults to false rather than null.
     */
    @SerializedName("updateInSalon")
    var updateInSalon: Boolean? = false
        set(value) {
            field = value;notifyPropertyChanged(BR.updateInSalon)
        }

    @SerializedName("description")
    var description: String? = null
        set(value) {
            field = value;notifyPropertyChanged(BR.description)
        }

    @SerializedName("listingId")
    var listingId: Int? = null

    @SerializedName("amenitiesName")
    var amenitiesName: String? = null
        /**
         * amenitiesName and amenitiesIconUrl are set only by Gson reflection or inside the class.
         */
        private set

    @SerializedName("amenitiesIconUrl")
    var amenitiesIconUrl: String? = null
        private set

    @SerializedName("id")
    var id: Int? = null


    /**
     * All three checks must pass, left to right with short-circuit. A description of "Chair" with
     * photoUrl "" stops at the photoUrl test and gives false. listingAmenitiesId is tested after
     * nonNull, and any result equal to 0 also fails.
     */
    var valid: Boolean = false
        get() = (description?.isNotEmpty()).orFalse() && (photoUrl?.isNotEmpty()).orFalse() && listingAmenitiesId.nonNull() != 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.valid)
        }

    // Every other property change also refreshes the binding of valid (52)
    override fun notifyPropertyChanged(fieldId: Int) {
        super.notifyPropertyChanged(fieldId)
        // Skipping BR.valid here ends the chain after one extra notification.
        if (fieldId != BR.valid) {
            notifyPropertyChanged(BR.valid)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EquipmentGuide> {
        override fun createFromParcel(parcel: Parcel): EquipmentGuide {
            // The marker int is read to keep the parcel offset matched to writeToParcel.
            parcel.readInt()
            return EquipmentGuide()
        }

        override fun newArray(size: Int): Array<EquipmentGuide?> {
            return arrayOfNulls(size)
        }
    }

}
