package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import t7.c_2

/**
 * salonTypes may be null as well as empty.
 */
@Keep
 data class AllSalonTypesResp (

        @field:c_2("salonTypes")
        val salonTypes: List<SalonType>?
    )
