package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * The private setters make these fields read-only from outside the class. isActive alone stays
 * writable and defaults to false rather than null.
 */
@Keep
class Amenity {
    @field:c_2("description")
    var description: String? = null
        private set

    @field:c_2("iconUrl")
    var iconUrl: String? = null
        private set

    @field:c_2("id")
    var id: Int? = null
        private set

    @field:c_2("name")
    var name: String? = null
        private set

    @field:c_2("isActive")
    var isActive: Boolean? = false
}
