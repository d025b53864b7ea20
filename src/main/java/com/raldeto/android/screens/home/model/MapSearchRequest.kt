/*
 * Carries the parameters of a map search: the four northeast and southwest corner coordinates and
 * the zoom level must be passed to the constructor, though each may be null. Every filter after
 * them defaults to null, so callers name only the filters they set.
 */
package com.raldeto.android.screens.home.model

import androidx.annotation.Keep

@Keep
data class MapSearchRequest(
    val ne_lat: Double?,
    val ne_lng: Double?,
    val sw_lat: Double?,
    val sw_lng: Double?,
    val zoom_level: Int?,
    val amenity_set: List<String>? = null,
    val businesstype_set: List<Int>? = null,
    val city: String? = null,
    val country: String? = null,
    val is_featured: Boolean? = null,
    val  is_limit_to_state: Boolean? = null,
    val is_savedlisting: Boolean? = null,
    val loc: String? = null,
    val locd__lat: Int? = null,
    val locd__lng: Int? = null,
    val locd_lat: Int? = null,
    val locd_lng: Int? = null,
    val min_approved_count: Int? = null,
    val price_max: Int? = null,
    val price_min: Int? = null,
    val radius: String? = null,
    val rentaltype_set: List<String>? = null,
    val salonbadge_set: List<String>? = null,
    val sort_by: String? = null,
    val speciality_set: List<String>? = null,
    val state: String? = null,
    val user_id: Int? = null,
    val public_id: String? = null,

    val zero_message: String? = null,
    val zip: String? = null,
)
