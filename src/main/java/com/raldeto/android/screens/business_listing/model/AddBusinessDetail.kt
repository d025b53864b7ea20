/*
 * Holds the create-or-edit business form as a data-binding observable whose fields map to JSON
 * keys through SerializedName. Each custom setter stores its value and notifies its binding id.
 * The overridden notifyPropertyChanged then also notifies valid and buttonText, whose getters are
 * computed from other fields, so bound views recompute them after any edit. update() fills part of
 * the form from a BusinessDetail.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.raldeto.android.BR
import com.raldeto.android.data.pref.ProfileInfoPref
import com.google.gson.annotations.SerializedName
import extensions.orFalse
import extensions.orZero

@Keep
class AddBusinessDetail : BaseObservable() {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var businessName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessName)
        }

    @SerializedName("image_path")
    var businessPhotoPath: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessPhotoPath)
        }

    @SerializedName("image_url")
    var businessPhotoUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessPhotoUrl)
        }

    /**
     * The getter ignores the backing field. An id of 0 is treated as a new business and shows
     * "Create Business", while any other id shows "Save". The setter only serves to fire a
     * notification.
     */
    var buttonText = ""
        get() = if (id != 0) "Save" else "Create Business"
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonText)
        }

    @SerializedName("city")
    var city: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.city)
        }

    @SerializedName("country")
    var country: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.country)
        }

    var countryShortName: String? = null

    @SerializedName("business_email")
    var email: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
        }

    @SerializedName("handle")
    var handle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.handle)
        }

    @SerializedName("instagram_url")
    var instagram_url: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.instagram_url)
        }

    var isVerified: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isVerified)
        }

    @SerializedName("latitude")
    var latitude: Double? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.latitude)
        }

    @SerializedName("location")
    var location: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.location)
        }

    @SerializedName("longitude")
    var longitude: Double? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.longitude)
        }

    @SerializedName("business_phone")
    var phone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.phone)
        }

    @SerializedName("state")
    var state: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.state)
        }

    var stateShortName: String? = null

    @SerializedName("address1")
    var street: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.street)
        }

    @SerializedName("stripe_payouts_enabled")
    var stripePayoutsEnabled: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.stripePayoutsEnabled)
        }

    @SerializedName("address2")
    var suite: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.suite)
        }

    /**
     * Computed on each read. The name check uses isNotEmpty, so a name of " " passes. The address
     * fields below use isNotBlank, so a street of " " fails.
     */
    var valid = false
        get() = businessName?.isNotEmpty().orFalse() && validAddress.orFalse()
        set(value) {
            field = value
            notifyPropertyChanged(BR.valid)
        }

    /**
     * All six text fields must be non-blank, and both coordinates must be nonzero. A null latitude
     * or longitude becomes 0.0 through orZero and fails. suite and website are not required.
     */
    var validAddress = false
        get() = city?.isNotBlank().orFalse() && country?.isNotBlank().orFalse()
                && location?.isNotBlank().orFalse() && latitude.orZero() != 0.0 && longitude.orZero() != 0.0
                && state?.isNotBlank().orFalse() && street?.isNotBlank().orFalse()
                && zip?.isNotBlank().orFalse()
        set(value) {
            field = value
            notifyPropertyChanged(BR.validAddress)
        }

    @SerializedName("business_website_url")
    var website: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.website)
        }

    @SerializedName("zip")
    var zip: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.zip)
        }

    @SerializedName("user")
    var user = ProfileInfoPref.userId

    override fun notifyPropertyChanged(fieldId: Int) {
        super.notifyPropertyChanged(fieldId)
        // The guard stops recursion. The nested calls pass BR.valid and BR.buttonText, so they
        // only reach super and return. A single street edit therefore fires three notifications:
        // street, valid and buttonText.
        if (fieldId != BR.valid && fieldId != BR.buttonText) {
            notifyPropertyChanged(BR.valid)
            notifyPropertyChanged(BR.buttonText)
        }
    }

    /**
     * Copies identity and contact fields only. Address, location and photo fields keep their
     * current values.
     */
    fun update(detail: BusinessDetail) {
        // This throws if detail.id is null. id has no notifying setter, but buttonText is still
        // refreshed because the businessName assignment that follows notifies it.
        id = detail.id!!
        businessName = detail.name
        phone = detail.business_phone
        email = detail.business_email
        stripePayoutsEnabled = detail.stripe_payouts_enabled
        handle = detail.handle
    }
}
