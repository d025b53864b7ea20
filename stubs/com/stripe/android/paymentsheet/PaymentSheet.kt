// Stand-in for Stripe's PaymentSheet (com.stripe.android.paymentsheet), a payment service: no sheet is
// shown and nothing is charged. Presenting a payment intent answers Canceled, as a user who closes the
// sheet would; only a test that sets standin.Payments.succeed gets Completed.
package com.stripe.android.paymentsheet

import androidx.fragment.app.Fragment
import standin.MainThread

class PaymentSheet(fragment: Fragment, private val callback: PaymentSheetResultCallback) {
    data class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    data class Configuration(val merchantDisplayName: String, val customer: CustomerConfiguration? = null)

    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        val paid = standin.Payments.succeed && paymentIntentClientSecret.isNotEmpty()
        if (paid) standin.Payments.paid.add(paymentIntentClientSecret)
        MainThread.post { callback.onPaymentSheetResult(if (paid) PaymentSheetResult.Completed else PaymentSheetResult.Canceled) }
    }
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    class Failed(val error: Throwable) : PaymentSheetResult()
}
