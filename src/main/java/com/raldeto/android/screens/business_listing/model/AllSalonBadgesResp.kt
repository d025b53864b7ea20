package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * A null badges list is distinct from an empty one; callers must handle both.
 */
@Keep
data class AllSalonBadgesResp (

    @field:c_2("badges")
    val badges: List<SalonBadge>?
)
