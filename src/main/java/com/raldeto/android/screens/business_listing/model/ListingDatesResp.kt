/*
 * Decodes a listing id together with its list of per-date records, each giving an id, availability
 * flag and rate.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListingDatesResp(
	@field:SerializedName("listingId") val listingId: Int?,
	@field:SerializedName("listingDates") val listingDates: List<ListingDates>?
) {
	/**
	 * availableDate stays the raw JSON string, and nothing here parses it.
	 */
	data class ListingDates(
		@field:SerializedName("id") val id: Int?,
		@field:SerializedName("availableDate") val availableDate: String?,
		@field:SerializedName("isAvailable") val isAvailable: Boolean?,
		@field:SerializedName("rate") val rate: Int?,
	)
}
