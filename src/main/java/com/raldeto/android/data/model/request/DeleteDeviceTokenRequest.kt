/*
 * Wraps the single device id string a token deletion request needs.
 */
package com.raldeto.android.data.model.request

import androidx.annotation.Keep

@Keep
data class DeleteDeviceTokenRequest(
    val deviceId: String
)
