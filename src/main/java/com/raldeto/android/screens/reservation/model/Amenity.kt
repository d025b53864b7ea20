package com.raldeto.android.screens.reservation.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One amenity of a category in a reservation's rental details. */
@Keep
@Parcelize
data class Amenity(
    val id: Int?,
    val name: String?,
    val description: String?,
    val iconUrl: String?,
    val isActive: Boolean?
) : Parcelable
