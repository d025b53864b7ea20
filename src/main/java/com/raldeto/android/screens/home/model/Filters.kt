/*
 * Holds one set of listing-search criteria as mutable, nullable properties, so any criterion can
 * be left unset. The search area can be given as a centre point with a radius, or as north-east
 * and south-west corners with a zoom level.
 */
package com.raldeto.android.screens.home.model

import androidx.annotation.Keep

import com.raldeto.android.data.pref.ProfileInfoPref

@Keep
data class Filters(
    var sort_by: String?,
    var amenity_set: List<Int>?,
    var datefilter_set: List<String>?,
    var is_limit_to_state: String?,
    var locd_lat: Double?,
    var locd_lng: Double?,
    var price_min: Int?,
    var price_max: Int?,
    var radius: String?,
    var businesstype_set: List<Int>?,
    var speciality_set: List<Int>?,
    var salonbadge_set: List<Int>?,
    var rentaltype_set: List<Int>?,
    var is_savedlisting: Boolean? = null,
    var loc: String?,
    var ne_lat: Double?,
    var ne_lng: Double?,
    var sw_lat: Double?,
    var sw_lng: Double?,
    var zoom_level: Int?,
    var search_mode: Int? = 1,
    var user_id: Long?,
    var host_public_id: String? = null,
    var is_featured: Boolean? = null
) {
    // Empty filter set for the signed-in user; saved listings are explicitly off
    constructor() : this(
        null, null, null, null, null, null, null, null, null, null, null, null, null, false,
        null, null, null, null, null, null, null, ProfileInfoPref.userId
    )
}
