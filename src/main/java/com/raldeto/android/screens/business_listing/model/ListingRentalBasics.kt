/*
 * Data-binding model of a listing's rental basics whose validity is computed on demand. Each
 * setter notifies its own binding id, and the overridden notifyPropertyChanged also notifies
 * valid, so bound views re-query getValid after any change. The chosen space type lives in one
 * ObservableInt shared by every instance, which an instance listens to only while it has
 * observers. Parceling carries no field values.
 */
package com.raldeto.android.screens.business_listing.model

import extensions.orFalse
import extensions.orZero

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt

import com.google.gson.annotations.SerializedName
import com.raldeto.android.BR

@Keep
class ListingRentalBasics : BaseObservable(), Parcelable {

    @SerializedName("listingId")
    @get:Bindable
    var listingId = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.listingId)
        }

    @SerializedName("salonId")
    @get:Bindable
    var salonId = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.salonId)
        }

    @SerializedName("insuranceRequired")
    @get:Bindable
    var insuranceRequired = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.insuranceRequired)
        }

    @SerializedName("spaceTypes")
    @get:Bindable
    var spaceTypes = ObservableArrayList<SpaceType>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.spaceTypes)
        }

    @SerializedName("specialities")
    @get:Bindable
    var specialities = ObservableArrayList<Speciality>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.specialities)
        }

    // selectedId is shared by all instances, so any selection or dimension change re-notifies
    // spaceTypes, and validity, on every instance that currently has its own observers.
    @Transient
    private val selectionCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            notifyPropertyChanged(BR.spaceTypes)
        }
    }

    @Transient
    private val boundCallbacks = mutableSetOf<Observable.OnPropertyChangedCallback>()

    @Synchronized
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
        // Set semantics make re-adding the same callback a no-op, so each instance subscribes to
        // selectedId once, on its first distinct observer.
        if (boundCallbacks.add(callback) && boundCallbacks.size == 1) {
            SpaceType.selectedId.addOnPropertyChangedCallback(selectionCallback)
        }
    }

    @Synchronized
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
        // Unsubscribes only when the last tracked observer goes; removing a callback never added
        // changes nothing.
        if (boundCallbacks.remove(callback) && boundCallbacks.isEmpty()) {
            SpaceType.selectedId.removeOnPropertyChangedCallback(selectionCallback)
        }
    }

    private var valid = false

    /**
     * True only if a salon is set, a space type is selected, a matching spaceTypes entry meets any
     * dimension requirement, and a speciality is selected. Example: selectedId 3 and entry id 3
     * needing a dimension with suiteDimension 0 fails, so the loop moves on and ends false unless
     * another id-3 entry passes.
     */
    fun getValid(): Boolean {
        if (salonId == 0) return false

        if (SpaceType.selectedId.get() == 0) return false

        if (spaceTypes.isNullOrEmpty()) return false

        l1@ for (each in spaceTypes) {
            if (each.id == SpaceType.selectedId.get()) {

                if (each.isDimensionRequired.orFalse() && each.suiteDimension.orZero() <= 0) {
                    continue@l1
                }

                if (specialities.isNullOrEmpty()) continue@l1

                specialities.forEach {
                    if (it.isSelected.orFalse()) return true
                }
                // A matching entry with specialities but none selected ends the search with false,
                // skipping later entries.
                break@l1
            }
        }
        return false
    }

    fun setValid(valid: Boolean) {
        this.valid = valid
        notifyPropertyChanged(BR.valid)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListingRentalBasics> {
            override fun createFromParcel(parcel: Parcel): ListingRentalBasics {
                // Only the marker int is read back; the new instance has ids 0, insurance false
                // and empty lists.
                parcel.readInt()
                return ListingRentalBasics()
            }

            override fun newArray(size: Int): Array<ListingRentalBasics?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Every property change also refreshes the validity binding (id 52).
    override fun notifyPropertyChanged(fieldId: Int) {
        super.notifyPropertyChanged(fieldId)
        // The nested call passes BR.valid, which fails this check, so recursion stops after one
        // extra notification.
        if (fieldId != BR.valid) {
            notifyPropertyChanged(BR.valid)
        }
    }


    @Keep
    data class SpaceType(
        @SerializedName("id") val id: Int?,
        @SerializedName("spaceType") val spaceType: String?,
        @SerializedName("description") val description: String = "",
        @SerializedName("displayOrder") val displayOrder: Int?,
        @SerializedName("isDimensionRequired") val isDimensionRequired: Boolean?,
        @SerializedName("isSelected") var isSelected: Boolean?
    ) : BaseObservable() {

        @SerializedName("suiteDimension")
        var suiteDimension: Int? = null
            set(value) {
                // Calling notifyChange on the shared selectedId, whose value is unchanged, makes
                // every subscribed ListingRentalBasics re-notify spaceTypes and then valid, so
                // dimension edits revalidate.
                field = value.orZero()
                selectedId.notifyChange()
            }

        companion object {
            /**
             * A single companion-level ObservableInt shared by all SpaceType and
             * ListingRentalBasics instances; getValid treats 0 as no selection.
             */
            var selectedId = ObservableInt(0)
        }

    }

    @Keep
    data class Speciality(
        @SerializedName("id") val id: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("displayOrder") val displayOrder: Int?
    ) : BaseObservable() {

        @SerializedName("isSelected")
        @get:Bindable
        var isSelected: Boolean? = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.isSelected)
            }
    }


}
