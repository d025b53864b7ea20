/*
 * The shape of the salon detail response as Gson maps it from JSON keys: contact and business
 * fields, an Address, and lists of badges, managers, timings and types. The class has no
 * behaviour. Every field is a plain var, so any key missing from the response keeps the initial
 * value, null or 0.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.raldeto.android.data.model.response.Address

@Keep
class GetSalonDetail {
    @SerializedName("activeListings")
    var activeListings: Int? = null

    @SerializedName("address")
    var address: Address? = null

    @SerializedName("businessEmail")
    var businessEmail: String? = null

    @SerializedName("businessLicenseNumber")
    var businessLicenseNumber: String? = null

    @SerializedName("businessLicensePhotoUrl")
    var businessLicensePhotoUrl: String? = null

    @SerializedName("businessName")
    var businessName: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("instagramUrl")
    var instagramUrl: String? = null

    /**
     * salonId is a non-null Int, so an absent key leaves it 0 rather than null, and callers cannot
     * tell a missing id from 0.
     */
    @SerializedName("salonId")
    var salonId: Int = 0

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    /**
     * salonBadges is an ArrayList while the other collections are List; a JSON null or absent key
     * leaves any of them null.
     */
    @SerializedName("salonBadges")
    var salonBadges: ArrayList<SalonBadge>? = null

    @SerializedName("businessPhotoUrl")
    var businessPhotoUrl: String? = null

    @SerializedName("businessWebsite")
    var businessWebsite: String? = null

    @SerializedName("salonManagers")
    var salonManagers: List<SalonManager>? = null

    @SerializedName("salonTimings")
    var salonTimings: List<OperationalTiming>? = null

    @SerializedName("salonTypes")
    var salonTypes: List<SalonType>? = null

    @SerializedName("status")
    var status: String? = null

    }
