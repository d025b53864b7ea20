/*
 * Parcelable amenity entry that ties an amenity id and its nested detail to a listing, with an
 * optional image URL and path.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ListingamenitySet(
    val amenity: Int?,
    val amenity_detail: AmenityDetail?,
    val id: Int?,
    val listing: Int?,
    val image_url: String?,
    val image_path: String?
) : Parcelable
