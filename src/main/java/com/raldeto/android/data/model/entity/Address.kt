package com.raldeto.android.data.model.entity

import androidx.annotation.Keep
import t7.a_2
import t7.c_2

/**
 * Every field starts null; zip is numeric, unlike the other string fields.
 */
@Keep
class Address() {
    @a_2
    @c_2("city")
    var city: String? = null

    @a_2
    @c_2("country")
    var country: String? = null

    @a_2
    @c_2("state")
    var state: String? = null

    @a_2
    @c_2("street")
    var street: String? = null

    @a_2
    @c_2("zip")
    var zip: Int? = null
}
