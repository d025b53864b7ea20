/*
 * Pairs a salon id with its mutable list of type mappings.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
data class SalonTypeMappingBulk(
    var salon: Int?,
    var salontypemapping_set: List<SalontypesmappingSet>?
)
