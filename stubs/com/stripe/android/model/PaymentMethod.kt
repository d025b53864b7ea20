// Stand-in for Stripe's PaymentMethod model (com.stripe.android.model): the kinds of payment method.
package com.stripe.android.model

class PaymentMethod private constructor() {
    enum class Type { Card }
}
