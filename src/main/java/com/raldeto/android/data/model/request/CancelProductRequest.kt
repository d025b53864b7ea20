/*
 * Bundles module and channel codes with an optional cancellation reason code and description.
 */
package com.raldeto.android.data.model.request

import androidx.annotation.Keep

@Keep
data class CancelProductRequest(
    val module_type: Int,
    val channel_type: Int,
    val premium_cancel_reason_type: Int? = 0,
    val premium_cancel_reason_type_description: String? = ""
)
