/*
 * A named ArrayList type holding MapSearchResponseItem values, adding no members.
 */
package com.raldeto.android.screens.home.model

class MapSearchResponse : ArrayList<MapSearchResponseItem>()
