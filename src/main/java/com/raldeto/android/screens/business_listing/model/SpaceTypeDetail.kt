/*
 * Carries one space type's details, every field nullable; @Parcelize generates the Parcelable code
 * so instances can travel in bundles.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SpaceTypeDetail(
    val display_order: Int?,
    val id: Int?,
    val is_dimension_required: Int?,
    val space_type: String?,
    val title: String?,
    val type_desc: String?
): Parcelable
