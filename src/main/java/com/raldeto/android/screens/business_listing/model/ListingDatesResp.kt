package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * listingDates and every field of each entry may be null. availableDate stays an unparsed String.
 */
@Keep
data class ListingDatesResp(
	@field:c_2("listingId") val listingId: Int?,
	@field:c_2("listingDates") val listingDates: List<ListingDates>?
) {
	data class ListingDates(
		@field:c_2("id") val id: Int?,
		@field:c_2("availableDate") val availableDate: String?,
		@field:c_2("isAvailable") val isAvailable: Boolean?,
		@field:c_2("rate") val rate: Int?,
	)
}
