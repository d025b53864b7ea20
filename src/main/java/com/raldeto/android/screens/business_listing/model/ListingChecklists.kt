/*
 * Pairs a listing id with its checklist entries and a salon-update flag, mapped from JSON by Gson.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both the list and its elements are nullable, so a null entry can appear inside a present list.
 */
@Keep
data class ListingChecklists(
    @SerializedName("listingId") val listingId: Int?,
    @SerializedName("checklist") val checklist: List<Checklist?>?,
    @SerializedName("updateInSalon") val updateInSalon: Boolean?
)
