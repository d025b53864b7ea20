/*
 * One subscription product entry with its checkout identifier, module type and freemium flag.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class SubscriptionProductListItem(
    val checkout_product_ex_id: String,
    val description: String,
    val id: Int,
    val is_freemium: Boolean,
    val module_type: Int,
    val title: String
)
