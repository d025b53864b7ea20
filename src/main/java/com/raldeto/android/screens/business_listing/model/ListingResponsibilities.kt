/*
 * Gson-mapped payload pairing a listing id with its Responsibility list and an updateInSalon flag;
 * all three may be null.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListingResponsibilities(
    @SerializedName("listingId")
    val listingId: Int?,
    @SerializedName("responsibilities")
    val responsibilities: List<Responsibility>?,
    @SerializedName("updateInSalon")
    val updateInSalon: Boolean?
)
