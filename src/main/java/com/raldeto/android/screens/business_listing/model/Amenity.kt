/*
 * Amenity that Gson fills by reflection. Its private setters mean other code can read these fields
 * but cannot assign them. isActive is the only property with a public setter, and it starts as
 * false instead of null.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Amenity {
    @field:SerializedName("description")
    var description: String? = null
        private set

    @field:SerializedName("iconUrl")
    var iconUrl: String? = null
        private set

    @field:SerializedName("id")
    var id: Int? = null
        private set

    @field:SerializedName("name")
    var name: String? = null
        private set

    @field:SerializedName("isActive")
    var isActive: Boolean? = false
}
