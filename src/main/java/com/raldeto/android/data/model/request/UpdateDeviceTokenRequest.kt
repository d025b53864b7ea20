/*
 * Pairs a device id, token and type with an optional user id.
 */
package com.raldeto.android.data.model.request

import androidx.annotation.Keep

@Keep
data class UpdateDeviceTokenRequest(
    val device_id: String,
    val device_token: String,
    val device_type: String,
    val user: Long?
)
