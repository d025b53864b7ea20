/*
 * Mirrors a Stripe ephemeral key; backticks let one property use the reserved word object as its
 * name.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class EphemeralKey(
    val associated_objects: List<AssociatedObject>,
    val created: Int,
    val expires: Int,
    val id: String,
    val livemode: Boolean,
    val `object`: String,
    val secret: String
)
