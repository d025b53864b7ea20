package com.raldeto.android.screens.reservation.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The amenity that a listing's amenity entry stands for. */
@Keep
@Parcelize
data class Amenities(
    val id: Int?,
    val category: Int?,
    val name: String?,
    val description: String?,
    val iconurl: String?,
    val is_active: Boolean?
) : Parcelable
