/*
 * Mutable request gathering chosen license type ids and location fields, all starting empty.
 */
package com.raldeto.android.screens.onboarding_setup.model

import com.raldeto.android.data.model.response.UserModule

/**
 * Coordinates default to 0.0 rather than null, and module type defaults to the stylist value.
 */
data class KycFieldsReq(
    var licensetype_set: List<Int>? = listOf(),
    var city: String? = "",
    var state: String? = "",
    var country: String? = "",
    var zip: String? = "",
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var location: String? = "",
    var module_type: Int? = UserModule.STYLIST.value,

    )
