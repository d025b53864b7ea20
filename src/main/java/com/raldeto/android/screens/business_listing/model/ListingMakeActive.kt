/*
 * Gson-mapped pair of a listing id and its isActive flag, kept under code shrinking.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ListingMakeActive(
    @SerializedName("listingId") val listingId: Int?,
    @SerializedName("isActive") val isActive: Boolean?
)
