package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class ListingPhotos(
    @JsonKey("listingId")
    val listingId: Int,

    @JsonKey("infoLink")
    val infoLink: InfoLink? = null
) {

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and always
     * starts as an empty list.
     */
    @JsonKey("listingPhotos")
    val listingPhotos = arrayListOf<ListingPhoto>()


    data class InfoLink(
        @JsonKey("imageLink")
        val imageLink: String?,

        @JsonKey("text")
        val text: String?,

        @JsonKey("url")
        val url: String?,
    )

    data class ListingPhoto(
        @JsonKey("id")
        val id: Int = 0,

        @JsonKey("photoLink")
        val photoLink: String?,

        @JsonKey("displayOrder")
        var displayOrder: Int?,

        @JsonKey("isCoverPhoto")
        var isCoverPhoto: Boolean?,

        @JsonKey("inactive")
        var inactive: Boolean?,

    )

}
