/*
 * Carries required product and channel types plus three optional fields with defaults, so callers
 * may omit them.
 */
package com.raldeto.android.data.model.request

import androidx.annotation.Keep

@Keep
data class AddProductRequest (
    val product_type: Int,
    val channel_type: Int,
    val premium_cancel_reason_type: Int? = 0,
    val premium_cancel_reason_type_description: String? = "",
    val inquiry_premium_status: String? = null

)
