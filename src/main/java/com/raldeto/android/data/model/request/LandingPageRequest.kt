/*
 * Sends a latitude and longitude pair with an optional, nullable user id.
 */
package com.raldeto.android.data.model.request

import androidx.annotation.Keep

@Keep
data class LandingPageRequest(
    val lat: Double,
    val long: Double,
    val user_id: Long?
)
