/*
 * Holds an address read from JSON under the SerializedName keys and reports field changes to data
 * binding observers. Each bound setter stores the value first, then notifies a property id, and
 * the overridden notifyPropertyChanged follows every such notice with one for valid. The valid
 * getter is worked out on each read from the other fields: city, country, state, street and zip
 * must be non-blank, displayAddress or fullAddress must be non-blank, and both coordinates must be
 * nonzero.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep
import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName
import com.raldeto.android.BR

// Numbers passed to notifyPropertyChanged are data binding property ids
@Keep
class Address : BaseObservable() {

    //region Fields
    @SerializedName("city")
    var city: String? = null
        set(value) {
            // Storing before notifying means observers that read the property in response see the
            // new value.
            field = value
            notifyPropertyChanged(BR.city)
        }

    @SerializedName("country")
    var country: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.country)
        }

    /**
     * Has no custom setter, so changes here fire no binding event, and valid never reads it.
     */
    var countryShortName: String? = null

    @SerializedName("displayAddress")
    var displayAddress: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayAddress)
        }

    @SerializedName("fullAddress")
    var fullAddress: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayAddress)
        }

    @SerializedName("latitude")
    var latitude: Double? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.latitude)
        }

    @SerializedName("longitude")
    var longitude: Double? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.longitude)
        }

    @SerializedName("state")
    var state: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.state)
        }

    /**
     * Like countryShortName, this is neither observed nor part of the valid check.
     */
    var stateShortName: String? = null

    @SerializedName("street")
    var street: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.street)
        }

    @SerializedName("suite")
    var suite: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.suite)
        }

    @SerializedName("zip")
    var zip: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.zip)
        }
    //endregion

    var valid: Boolean = false
        get() =
            isCityValid() && isCountryValid() &&
                    (isAddressValid() || isFullAddressValid())
                    && isLatLongValid() && isStateValid() && isStreetValid() && isZipValid()
        set(value) {
            // Assigning only stores the flag and fires the event; reads still recompute from the
            // fields above.
            field = value
            notifyPropertyChanged(BR.valid)
        }

    private fun isLatLongValid(): Boolean {
        // A null coordinate counts as 0.0, so latitude 0.0 with longitude 12.5 fails, as does any
        // unset value.
        return (latitude ?: 0.0) != 0.0 && (longitude ?: 0.0) != 0.0
    }

    private fun isZipValid(): Boolean {
        // A null zip gives null == true, which is false, and "  " fails isNotBlank; the other
        // string checks follow the same rule.
        return zip?.isNotBlank() == true
    }

    private fun isStreetValid(): Boolean {
        return street?.isNotBlank() == true
    }

    private fun isStateValid(): Boolean {
        return state?.isNotBlank() == true
    }

    private fun isAddressValid(): Boolean {
        return displayAddress?.isNotBlank() == true
    }

    private fun isFullAddressValid(): Boolean {
        return fullAddress?.isNotBlank() == true
    }

    private fun isCountryValid(): Boolean {
        return country?.isNotBlank() == true
    }

    private fun isCityValid(): Boolean {
        return city?.isNotBlank() == true
    }

    override fun notifyPropertyChanged(fieldId: Int) {
        super.notifyPropertyChanged(fieldId)

        // Any change may affect validity, so also notify the "valid" property
        if (fieldId != BR.valid) {
            // This call re-enters the override with BR.valid, where the guard stops recursion, so
            // setting city fires exactly two events: city, then valid.
            notifyPropertyChanged(BR.valid)
        }
    }

}
