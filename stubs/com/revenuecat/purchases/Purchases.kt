// Stand-in for RevenueCat's Purchases SDK (com.revenuecat.purchases), a billing service: nothing is paid
// here. There are no offerings, no entitlements and every purchase fails, unless a test's own call to
// standin.Billing adds an offering or lets purchases succeed; then a purchase grants its entitlement to the
// logged-in app user. Answers come back on the main looper.
package com.revenuecat.purchases

import android.app.Activity
import android.net.Uri
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import standin.Billing
import standin.MainThread

class Purchases private constructor() {
    fun logIn(newAppUserID: String, callback: LogInCallback) {
        val created = Billing.logIn(newAppUserID)
        val info = Billing.customerInfo()
        MainThread.post { callback.onReceived(info, created) }
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        val info = Billing.customerInfo()
        MainThread.post { callback.onReceived(info) }
    }

    companion object {
        /**
         * Usable without configuring here; in the SDK, reading sharedInstance before
         * Purchases.configure throws.
         */
        @JvmStatic val sharedInstance = Purchases()
    }
}

fun Purchases.getOfferingsWith(onError: (error: PurchasesError) -> Unit, onSuccess: (offerings: Offerings) -> Unit) {
    val offerings = Billing.offerings()
    MainThread.post { onSuccess(offerings) }
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) {
    // No store screen is shown, so userCancelled is always false and a declined purchase comes
    // back as PurchaseNotAllowedError.
    val transaction = Billing.purchase(purchaseParams.product)
    if (transaction == null) {
        MainThread.post { onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Purchases are not available."), false) }
    } else {
        val info = Billing.customerInfo()
        MainThread.post { onSuccess(transaction, info) }
    }
}

class PurchaseParams private constructor(val product: StoreProduct) {
    /**
     * The activity is kept but unused; the SDK launches the store's purchase flow from it.
     */
    class Builder(private val activity: Activity, private val storeProduct: StoreProduct) {
        fun build() = PurchaseParams(storeProduct)
    }
}

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class Offering(val identifier: String, val serverDescription: String, val availablePackages: List<Package>)

class Package(val identifier: String, val product: StoreProduct, val offering: String)

class CustomerInfo(val entitlements: EntitlementInfos, val managementURL: Uri?)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}

class EntitlementInfo(val identifier: String, val isActive: Boolean, val productIdentifier: String)

enum class PurchasesErrorCode { PurchaseNotAllowedError }

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String?) {
    val message: String get() = underlyingErrorMessage ?: code.name
    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}
