// Stand-in for Stripe's Android SDK customer flow (com.stripe.android: CustomerSession, PaymentSession,
// PaymentSessionConfig, EphemeralKeyProvider), a payment service: nothing is charged or shown here. The
// session asks the app's key provider for a key as Stripe does and keeps it; choosing a payment method
// shows nothing and selects none, so nothing gets paid.
package com.stripe.android

import android.app.Activity
import android.content.Context
import com.stripe.android.model.PaymentMethod

fun interface EphemeralKeyProvider {
    fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener)
}

interface EphemeralKeyUpdateListener {
    fun onKeyUpdate(stripeResponseJson: String)
    fun onKeyUpdateFailure(responseCode: Int, message: String)
}

class CustomerSession private constructor(provider: EphemeralKeyProvider) {
    var ephemeralKey: String? = null
        private set
    var keyError: String? = null
        private set

    init {
        provider.createEphemeralKey(API_VERSION, object : EphemeralKeyUpdateListener {
            override fun onKeyUpdate(stripeResponseJson: String) {
                ephemeralKey = stripeResponseJson
            }

            override fun onKeyUpdateFailure(responseCode: Int, message: String) {
                keyError = message
            }
        })
    }

    companion object {
        const val API_VERSION = "2020-03-02"
        @Volatile private var instance: CustomerSession? = null

        @JvmStatic fun initCustomerSession(context: Context, ephemeralKeyProvider: EphemeralKeyProvider) {
            instance = CustomerSession(ephemeralKeyProvider)
        }

        @JvmStatic fun getInstance(): CustomerSession = instance ?: throw IllegalStateException("Attempted to get instance of CustomerSession without initialization.")
    }
}

class PaymentSession(private val activity: Activity, val config: PaymentSessionConfig) {
    /** The selection screen is Stripe's; nothing is shown and no method gets selected. */
    fun presentPaymentMethodSelection() {}
}

class PaymentSessionConfig private constructor(val paymentMethodTypes: List<PaymentMethod.Type>) {
    class Builder {
        private var types = listOf(PaymentMethod.Type.Card)
        fun setPaymentMethodsFooter(layoutId: Int) = this
        fun setAddPaymentMethodFooter(layoutId: Int) = this
        fun setPaymentMethodTypes(types: List<PaymentMethod.Type>) = apply { this.types = types }
        fun setShouldShowGooglePay(show: Boolean) = this
        fun setWindowFlags(flags: Int?) = this
        fun setShippingMethodsRequired(required: Boolean) = this
        fun setShouldPrefetchCustomer(prefetch: Boolean) = this
        fun setCanDeletePaymentMethods(canDelete: Boolean) = this
        fun build() = PaymentSessionConfig(types)
    }
}
