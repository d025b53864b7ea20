/*
 * Holds one JSON response about a listing's status, counts and per-section flags, which Gson
 * decodes field by field into this immutable data class. Each @field:SerializedName puts the key
 * on the backing field, where Gson looks. A property may therefore be renamed, but the key must
 * match the JSON exactly, including the lowercase "rentalbasics". Every property is nullable
 * because a key missing from the JSON is left null rather than rejected.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListingCompletionStatus(
    @field:SerializedName("listingStatus") val listingStatus: String?,
    @field:SerializedName("title")         val title: String?,
    @field:SerializedName("spaceType")     val spaceType: String?,
    @field:SerializedName("rate")          val rate: Int?,
    @field:SerializedName("views")         val views: Int?,
    @field:SerializedName("maxAvailabilityInDays") val maxAvailabilityInDays: Int?,
    @field:SerializedName("salonStatus")   val salonStatus: String?,
    @field:SerializedName("salonName")     val salonName: String?,
    @field:SerializedName("rentalbasics")  val rentalbasics: Boolean?,
    @field:SerializedName("amenities")     val amenities: Boolean?,
    @field:SerializedName("rulesAndGuides") val rulesAndGuides: Boolean?,
    @field:SerializedName("photos")        val photos: Boolean?,
    @field:SerializedName("listingInfo")   val listingInfo: Boolean?,
    @field:SerializedName("availability")  val availability: Boolean?,
    @field:SerializedName("reservationPreferences") val reservationPreferences: Boolean?,
    @field:SerializedName("pricing")       val pricing: Boolean?,
    @field:SerializedName("cancellationPolicy") val cancellationPolicy: Boolean?,
    @field:SerializedName("activeDiscountCount")val activeDiscountCount: Int?,
    @field:SerializedName("isRentByMonth") val isRentByMonth: Boolean?,
    @field:SerializedName("monthlyRentedCount") val monthlyRentedCount: Int?
)
