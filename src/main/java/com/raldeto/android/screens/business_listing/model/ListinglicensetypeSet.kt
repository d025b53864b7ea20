/*
 * Parcelable link between a listing and a license type, carrying the type's title and icon URL, an
 * active flag, and creation and update times kept as strings.
 */
package com.raldeto.android.screens.business_listing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ListinglicensetypeSet(
    val created_at: String?,
    val id: Long?,
    val is_active: Boolean?,
    val license_type: Int?,
    val license_type__icon_url: String?,
    val license_type__title: String?,
    val listing: Int?,
    val updated_at: String?
) : Parcelable
