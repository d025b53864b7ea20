/*
 * Holds one map search result with coordinates in degrees and radians, cluster data, rating and
 * thumbnail; coordinates, marker title and snippet stay mutable.
 */
package com.raldeto.android.screens.home.model

data class MapSearchResponseItem(
    val cluster_label: Int?,
    val density: Int?,
    var latitude: Double?,
    val latitude_rad: Double?,
    var longitude: Double?,
    val longitude_rad: Double?,
    val pic_thumb_url: String?,
    val public_id: String?,
    val rate: Double?,
    val title: String?,
    var marker_title: String?,
    var snippet: String?
)
