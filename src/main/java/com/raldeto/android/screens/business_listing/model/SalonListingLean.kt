package com.raldeto.android.screens.business_listing.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.raldeto.android.screens.reservation.model.SalonDetail
import com.raldeto.android.screens.reservation.model.SpaceTypeDetail
import kotlinx.parcelize.Parcelize

/**
 * A salon's listing in short. The listing screen also builds header rows from a bare negative id
 * (-1 approved, -2 pending, -3 other).
 */
@Keep
@Parcelize
data class SalonListingLean(
    val id: Int,
    val title: String? = null,
    val status: Int? = null,
    val is_active: Boolean? = null,
    val is_available: Boolean? = null,
    val quantity: Int? = null,
    val image_url: String? = null,
    val space_type_detail: SpaceTypeDetail? = null,
    val salon_detail: SalonDetail? = null
) : Parcelable
