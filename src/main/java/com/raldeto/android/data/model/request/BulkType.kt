/*
 * Pairs a listing number with its list of license types in one request.
 */
package com.raldeto.android.data.model.request

import androidx.annotation.Keep
import com.raldeto.android.screens.business_listing.model.AddLicenseType

@Keep
data class BulkType(
    val listing: Int,
    val listinglicensetype_set: List<AddLicenseType>
)
