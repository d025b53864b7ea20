/*
 * Gson wrapper for the salon type list. A missing key leaves salonTypes null.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
 data class AllSalonTypesResp (

        @field:SerializedName("salonTypes")
        val salonTypes: List<SalonType>?
    )
