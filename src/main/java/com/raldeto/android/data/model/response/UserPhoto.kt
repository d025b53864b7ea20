/*
 * Photo slot for a user; isAddPhoto defaults to false, and inactive can change.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class UserPhoto(
    val id: Int,
    val imageUrl: String?,
    var inactive: Boolean,
    val isAddPhoto: Boolean = false
)
