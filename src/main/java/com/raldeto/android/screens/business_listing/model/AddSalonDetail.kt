/*
 * An observable model for the salon form that Gson reads from and writes to JSON under the
 * SerializedName keys, while data binding watches it through BR ids. Most setters store the value
 * and fire a change for their own id. The notifyPropertyChanged override then also fires valid and
 * buttonText, so their getters are re-read after every edit. The valid, validAddress and
 * buttonText getters compute their result from the other fields on each read. update copies a
 * fetched SalonDetail into the model and sets isVerified last, from the status label it has just
 * mapped.
 */
package com.raldeto.android.screens.business_listing.model

import extensions.isTrue
import extensions.orZero
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.raldeto.android.BR
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.reservation.model.SalonDetail
import com.raldeto.android.utils.DataUpdateObserver
import com.google.gson.annotations.SerializedName

@Keep
class AddSalonDetail: BaseObservable() {

    @field:SerializedName("business")
    var business : Int? = null

    @field:SerializedName("business_license")
    var businessLicenseNumber: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessLicenseNumber)
        }

    @field:SerializedName("license_image_path")
    var businessLicensePhotoPath: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessLicensePhotoPath)
        }

    @field:SerializedName("license_image_url")
    var businessLicensePhotoUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessLicensePhotoUrl)
        }

    @field:SerializedName("name")
    var businessName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessName)
        }

    @field:SerializedName("image_path")
    var businessPhotoPath: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessPhotoPath)
        }

    @field:SerializedName("image_url")
    var businessPhotoUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.businessPhotoUrl)
        }

    /**
     * The getter ignores the backing field, so setting it only fires a notification. It returns
     * "Submit" when verified. Otherwise it applies the same checks as valid: "Submit for
     * Verification" when they all pass, "Save" when any fails. For example, an unverified form
     * with every field filled but an empty salonTypes shows "Save".
     */
    var buttonText: String = ""
        get() {
            if (isVerified) return "Submit"
            return if (businessPhotoPath?.isNotEmpty().isTrue()
                && businessName?.isNotEmpty().isTrue() && validAddress.isTrue()
                && businessLicenseNumber?.isNotEmpty().isTrue()
                && businessLicensePhotoPath?.isNotEmpty().isTrue()
                && description?.isNotEmpty().isTrue() && salonTypes.isNotEmpty()) {
                "Submit for Verification"
            } else "Save"
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonText)
        }

    @field:SerializedName("city")
    var city: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.city)
        }

    @field:SerializedName("country")
    var country: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.country)
        }

    /**
     * This field has no setter notification and no SerializedName, so Gson uses the property name
     * itself as the key.
     */
    var countryShortName: String? = null

    @field:SerializedName("about_salon")
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }

    /**
     * update is the only method shown that assigns this. The status and statusVal setters fire its
     * id but never change its value.
     */
    var isVerified: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isVerified)
        }

    @field:SerializedName("latitude")
    var latitude: Double? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.latitude)
        }

    @field:SerializedName("location")
    var location: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.location)
        }

    @field:SerializedName("longitude")
    var longitude: Double? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.longitude)
        }

    /**
     * Stays 0 until update copies the fetched id, and changing it fires no notification.
     */
    @field:SerializedName("id")
    var salonId: Int = 0

    @field:SerializedName("state")
    var state: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.state)
        }

    var stateShortName: String? = null

    @field:SerializedName("status")
    var status: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.status)
            notifyPropertyChanged(BR.isVerified)
        }

    /**
     * Fires the ids of status and isVerified rather than an id of its own. Bound views therefore
     * refresh those two when the label changes.
     */
    @field:SerializedName("statusVal")
    var statusVal: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.status)
            notifyPropertyChanged(BR.isVerified)
        }

    @field:SerializedName("address1")
    var street: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.street)
        }

    @field:SerializedName("address2")
    var suite: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.suite)
        }

    /**
     * Read from ProfileInfoPref once, when the object is constructed, so a later change in the
     * preference is not picked up.
     */
    @field:SerializedName("user")
    var user: Long = ProfileInfoPref.userId

    /**
     * Every text check needs a non-empty value, validAddress must pass, and salonTypes needs at
     * least one entry. Assigning to this property only fires a notification and never changes what
     * the getter returns.
     */
    var valid: Boolean = false
        get() {
            return businessPhotoPath?.isNotEmpty().isTrue()
                && businessName?.isNotEmpty().isTrue() && validAddress.isTrue()
                && businessLicenseNumber?.isNotEmpty().isTrue()
                && businessLicensePhotoPath?.isNotEmpty().isTrue()
                && description?.isNotEmpty().isTrue() && salonTypes.isNotEmpty()
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.valid)
        }

    /**
     * Suite is not required here. The text fields must be non-blank, so "  " fails here although
     * it would pass the non-empty checks used elsewhere. A null latitude or longitude becomes 0.0
     * through orZero, so a coordinate of exactly 0.0 counts as missing even when every text field
     * is filled.
     */
    var validAddress: Boolean = false
        get() {
            return city?.isNotBlank().isTrue() && country?.isNotBlank().isTrue() && location?.isNotBlank().isTrue() && latitude.orZero() != 0.0 && longitude.orZero() != 0.0 && state?.isNotBlank().isTrue() && street?.isNotBlank().isTrue() && zip?.isNotBlank().isTrue()
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.validAddress)
        }

    @field:SerializedName("zip")
    var zip: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.zip)
        }

    /**
     * Gson skips this field because it is transient. It is declared before salonTypes so that it
     * is already initialised when that property's initializer registers it. Each list change fires
     * the salonTypes id, which through the override also refreshes valid and buttonText.
     */
    @Transient
    private val salonTypesObserver = object: DataUpdateObserver<ObservableList<SalontypesmappingSet>>() {
        override fun onDataUpdated(sender: ObservableList<SalontypesmappingSet>) {
            notifyPropertyChanged(BR.salonTypes)
        }
    }

    @field:SerializedName("salonTypes")
    var salonTypes: ObservableList<SalontypesmappingSet> = ObservableArrayList<SalontypesmappingSet>().apply {
        addOnListChangedCallback(salonTypesObserver)
    }
        set(value) {
            // The observer is detached from the old list first, so edits to a list that has been
            // replaced no longer raise notifications on this model.
            field.removeOnListChangedCallback(salonTypesObserver)
            value.addOnListChangedCallback(salonTypesObserver)
            field = value
            notifyPropertyChanged(BR.salonTypes)
        }

    /**
     * The salon's hours, a day each from Monday, as BusinessAddOperatingTimesDialog sets them; the
     * backend keeps them as the salon's <day>_opens_at, <day>_closes_at and is_open_<day>.
     */
    @field:SerializedName("salonTimings")
    val salonTimings: ObservableList<OperationalTiming> = ObservableArrayList<OperationalTiming>().apply {
        // The entries get ids 1 to 7, with Monday at index 0. update writes the days by these
        // indexes, so their order must not change.
        addAll(listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
            .mapIndexed { i, day -> OperationalTiming(i + 1, day, null, null, null) })
    }

    // Any other change may affect the validity and the button text (ids 52 and 7), so refresh both
    override fun notifyPropertyChanged(fieldId: Int) {
        super.notifyPropertyChanged(fieldId)
        if(fieldId != BR.valid && fieldId != BR.buttonText) {
            notifyPropertyChanged(BR.valid)
            notifyPropertyChanged(BR.buttonText)
        }
    }

    fun update(detail: SalonDetail) {
        // The !! throws when the fetched id is null, and it does so before any other field has
        // been changed.
        salonId = detail.id!!
        businessName = detail.name
        description = detail.about_salon
        city = detail.city
        country = detail.country
        state = detail.state
        location = detail.location
        zip = detail.zip
        latitude = detail.latitude
        longitude = detail.longitude
        suite = detail.address2
        street = detail.address1
        businessLicenseNumber = detail.business_license
        businessLicensePhotoUrl = detail.license_image_url
        businessPhotoUrl = detail.image_url
        businessLicensePhotoPath = detail.license_image_path
        businessPhotoPath = detail.image_path
        // A status code that matches none of the four values gives an empty label, which leaves
        // isVerified false.
        statusVal = when(detail.status) {
            SalonStatus.SUBMITTED.value -> "Submitted"
            SalonStatus.VERIFIED.value -> "Verified"
            SalonStatus.INCOMPLETE.value -> "Incomplete"
            SalonStatus.REJECTED.value -> "Rejected"
            else -> ""
        }

        listOf(
            Triple(detail.monday_opens_at, detail.monday_closes_at, detail.is_open_monday),
            Triple(detail.tuesday_opens_at, detail.tuesday_closes_at, detail.is_open_tuesday),
            Triple(detail.wednesday_opens_at, detail.wednesday_closes_at, detail.is_open_wednesday),
            Triple(detail.thursday_opens_at, detail.thursday_closes_at, detail.is_open_thursday),
            Triple(detail.friday_opens_at, detail.friday_closes_at, detail.is_open_friday),
            Triple(detail.saturday_opens_at, detail.saturday_closes_at, detail.is_open_saturday),
            Triple(detail.sunday_opens_at, detail.sunday_closes_at, detail.is_open_sunday),
        ).forEachIndexed { i, (opens, closes, open) ->
            salonTimings[i] = salonTimings[i].copy(opensAt = opens, closesAt = closes, isOpen = open)
        }

        isVerified = statusVal == "Verified"
    }
}
