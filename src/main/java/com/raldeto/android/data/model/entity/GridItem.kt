package com.raldeto.android.data.model.entity

import androidx.annotation.Keep
import t7.a_2
import t7.c_2

/**
 * All fields are mutable and start as null, and each stays null until it is set.
 */
@Keep
class GridItem {
    @a_2
    @c_2("id")
    var id: Int? = null

    @a_2
    @c_2("image")
    var image: String? = null

    @a_2
    @c_2("name")
    var name: String? = null

    @a_2
    @c_2("itemType")
    var itemType: String? = null

    @a_2
    @c_2("route")
    var route: String? = null

}
