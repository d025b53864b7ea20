package com.raldeto.android.screens.profile.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One photo of a stylist's gallery; isAddPhoto marks the "add" tile the edit screen keeps last.
 */
@Keep
@Parcelize
data class UserStylistPhotosSetItem(
    val id: Long?,
    val image_path: String?,
    val image_url: String?,
    val user: Long?,
    val isAddPhoto: Boolean = false
) : Parcelable
