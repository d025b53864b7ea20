package com.raldeto.android.data.model.response

import androidx.annotation.Keep

import t7.a_2
import t7.c_2

/**
 * All fields are nullable and default to null, so an instance built without values holds only
 * nulls.
 */
@Keep
class UserDevice{

    @a_2
    @c_2("created_at")
     var createdAt: String? = null

    @a_2
    @c_2("device_id")
     var deviceId: String? = null

    @a_2
    @c_2("device_token")
     var deviceToken: String? = null

    @a_2
    @c_2("id")
     var id: Int? = null

    @a_2
    @c_2("updated_at")
     var updatedAt: String? = null

    @a_2
    @c_2("user_id")
     var userId: Int? = null

}
