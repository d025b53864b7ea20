package com.raldeto.android.data.model.entity

import androidx.annotation.Keep
import t7.a_2
import t7.c_2

/**
 * All fields are mutable and start as null, and any value not set stays null.
 */
@Keep
class Image {
    @a_2
    @c_2("id")
     var id: Int? = null


    @a_2
    @c_2("image")
     var image: String? = null

    @a_2
    @c_2("itemType")
     var temType: String? = null

    @a_2
    @c_2("routes")
    var routes: String? = null

}
