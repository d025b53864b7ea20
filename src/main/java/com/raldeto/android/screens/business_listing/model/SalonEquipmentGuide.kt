/*
 * Models an equipment guide entry as a data-binding observable that Gson fills from JSON and a
 * form edits. Setters and changes to the images list go through the overridden
 * notifyPropertyChanged, which also notifies valid, so bound views recheck completeness after each
 * edit. The images list is watched by one callback, which observeImages moves whenever a different
 * list instance appears.
 */
package com.raldeto.android.screens.business_listing.model

import extensions.isTrue

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.raldeto.android.BR
import com.raldeto.android.utils.DataUpdateObserver

import com.google.gson.annotations.SerializedName

@Keep
class SalonEquipmentGuide: BaseObservable(), Parcelable {

        @SerializedName("id")
        var id: Int? = null

        @SerializedName("amenitiesIconUrl")
        var amenitiesIconUrl: String? = null
            private set

        @SerializedName("amenitiesName")
        var amenitiesName: String? = null
            private set

        @SerializedName("description")
        var description: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.description)
            }

        @SerializedName("salonAmenitiesId")
        var salonAmenitiesId: Int? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.salonAmenitiesId)
            }

        @SerializedName("salonId")
        var salonId: Int? = null

        /**
         * The getter recomputes the value on every read and never returns the stored field. For
         * example, description "Dryer", one image and salonAmenitiesId 3 give true, while an empty
         * images list gives false.
         */
        var valid: Boolean = false
        get() {
            return description?.isNotEmpty().isTrue() &&
                    images.isNotEmpty().isTrue() && salonAmenitiesId !=null
        }
            set(value) {
                field = value
                notifyPropertyChanged(BR.valid)
            }

        /**
         * Being transient keeps it out of Gson; any mutation of the list is reported as a change
         * to images, and through the override that also notifies valid.
         */
        @Transient
        private val imagesCallback = object : DataUpdateObserver<ObservableList<Image>>() {
            override fun onDataUpdated(sender: ObservableList<Image>) {
                notifyPropertyChanged(BR.images)
            }
        }

        @Transient
        private var observedImages: ObservableList<Image>? = null

        @SerializedName("images")
        var images = ObservableArrayList<Image>()
            get() {
                // Gson assigns the backing field by reflection without calling the setter, so each
                // read re-attaches the callback if the list instance has changed.
                observeImages(field)
                return field
            }
            set(value) {
                field = value
                observeImages(value)
                notifyPropertyChanged(BR.images)
            }

        private fun observeImages(list: ObservableList<Image>?) {
            // Returns early when this list is already observed, so the callback is detached from
            // the old list before being added to the new one only on a real change.
            if (list === observedImages) return
            observedImages?.removeOnListChangedCallback(imagesCallback)
            list?.addOnListChangedCallback(imagesCallback)
            observedImages = list
        }

        init {
            observeImages(images)
        }

    // Any property change also refreshes the valid state (id 52)
    override fun notifyPropertyChanged(it: Int) {
        super.notifyPropertyChanged(it)
        // The guard ends the recursion: the nested call for BR.valid reaches super and stops
        // there.
        if (it != BR.valid) notifyPropertyChanged(BR.valid)
    }


    override fun describeContents(): Int {
            return 0
        }

        /**
         * Only one int is written and none of the properties.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<SalonEquipmentGuide> {
            override fun createFromParcel(parcel: Parcel): SalonEquipmentGuide {
                // Consumes that single int and returns a new instance with default fields.
                parcel.readInt()
                return SalonEquipmentGuide()
            }

            override fun newArray(size: Int): Array<SalonEquipmentGuide?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * One image inside images; only imageUrl can be reassigned.
         */
        @Keep
        data class Image(
                @SerializedName("guideId")
                val guideId: Int?,
                @SerializedName("id")
                val id: Int?,
                @SerializedName("imageUrl")
                var imageUrl: String?,
                @SerializedName("inactive")
                val inactive: Boolean?
        )
    }
