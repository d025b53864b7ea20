/*
 * Bundles an ephemeral key with the Stripe customer id and the payment intent client secret.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class EphemeralKeyResponse(
    val ephemeral_key: EphemeralKey,
    val stripe_customer_id: String,
    val payment_intent_client_secret: String
)
