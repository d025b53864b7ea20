/*
 * Record linking one salon to one salon type, with timestamps kept as untyped values.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
data class SalontypemappingSet(
    val created_at: Any,
    val id: Int,
    val salon: Int,
    val salon_type: Int,
    val salon_type_title: String,
    val updated_at: Any
)
