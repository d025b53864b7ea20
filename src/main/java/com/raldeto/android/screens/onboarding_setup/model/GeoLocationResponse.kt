/*
 * Holds one resolved address split into parts, with latitude and longitude that may be null.
 */
package com.raldeto.android.screens.onboarding_setup.model

import androidx.annotation.Keep

@Keep
data class GeoLocationResponse(
    val city: String,
    val country: String,
    val fullAddress: String,
    val latitude: Double?,
    val longitude: Double?,
    val state: String,
    val street: String,
    val suite: String,
    val zip: String
)
