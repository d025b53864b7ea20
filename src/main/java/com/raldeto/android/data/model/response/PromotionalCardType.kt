/*
 * Describes a card type by name, with five boolean flags for its visual parts.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class PromotionalCardType(
    val backgroundImage: Boolean,
    val cardType: String,
    val cta: Boolean,
    val logoImage: Boolean,
    val text: Boolean
)
