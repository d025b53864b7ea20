/*
 * Gson model of a listing's photo set: the listing id, an optional info link made of image link,
 * text and url, and the listing's photos, each with an order, cover and inactive flags that can be
 * changed in place.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListingPhotos(
    @SerializedName("listingId")
    val listingId: Int,

    @SerializedName("infoLink")
    val infoLink: InfoLink? = null
) {

    /**
     * Declared in the body, so this list is left out of the data class's equals, hashCode,
     * toString and copy.
     */
    @SerializedName("listingPhotos")
    val listingPhotos = arrayListOf<ListingPhoto>()


    data class InfoLink(
        @SerializedName("imageLink")
        val imageLink: String?,

        @SerializedName("text")
        val text: String?,

        @SerializedName("url")
        val url: String?,
    )

    /**
     * Only id has a default; photoLink must be passed when building one in code.
     */
    data class ListingPhoto(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("photoLink")
        val photoLink: String?,

        @SerializedName("displayOrder")
        var displayOrder: Int?,

        @SerializedName("isCoverPhoto")
        var isCoverPhoto: Boolean?,

        @SerializedName("inactive")
        var inactive: Boolean?,

    )

}
