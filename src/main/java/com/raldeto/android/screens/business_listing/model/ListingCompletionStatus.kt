package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

@Keep
data class ListingCompletionStatus(
    @field:c_2("listingStatus") val listingStatus: String?,
    @field:c_2("title")         val title: String?,
    @field:c_2("spaceType")     val spaceType: String?,
    @field:c_2("rate")          val rate: Int?,
    @field:c_2("views")         val views: Int?,
    @field:c_2("maxAvailabilityInDays") val maxAvailabilityInDays: Int?,
    @field:c_2("salonStatus")   val salonStatus: String?,
    @field:c_2("salonName")     val salonName: String?,
    @field:c_2("rentalbasics")  val rentalbasics: Boolean?,
    @field:c_2("amenities")     val amenities: Boolean?,
    @field:c_2("rulesAndGuides") val rulesAndGuides: Boolean?,
    @field:c_2("photos")        val photos: Boolean?,
    @field:c_2("listingInfo")   val listingInfo: Boolean?,
    @field:c_2("availability")  val availability: Boolean?,
    @field:c_2("reservationPreferences") val reservationPreferences: Boolean?,
    @field:c_2("pricing")       val pricing: Boolean?,
    @field:c_2("cancellationPolicy") val cancellationPolicy: Boolean?,
    @field:c_2("activeDiscountCount")val activeDiscountCount: Int?,
    @field:c_2("isRentByMonth") val isRentByMonth: Boolean?,
    @field:c_2("monthlyRentedCount") val monthlyRentedCount: Int?
)
