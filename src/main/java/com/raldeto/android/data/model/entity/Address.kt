/*
 * Postal address that Gson maps to JSON keys of the same names; each field starts null, so a key
 * missing from the JSON leaves its field null.
 */
package com.raldeto.android.data.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class Address() {
    @Expose
    @SerializedName("city")
    var city: String? = null

    @Expose
    @SerializedName("country")
    var country: String? = null

    @Expose
    @SerializedName("state")
    var state: String? = null

    @Expose
    @SerializedName("street")
    var street: String? = null

    @Expose
    @SerializedName("zip")
    var zip: Int? = null
}
