package com.raldeto.android.data.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Represents the count of completed and total reservation readiness items.
 *
 * @property compeleted The number of completed items.
 * @property total The total number of items.
 */
@Keep
@Parcelize
data class ReservationReadinessCount(
    val compeleted: Int,
    val total: Int
) : Parcelable
