// Stand-in part: the store behind the RevenueCat stand-in, unpaid unless a test says otherwise. A test adds
// what is on sale with offer(...) and lets purchases go through with purchasesSucceed = true; a purchase
// then grants its entitlement to the app user that logged in.
package standin

import android.net.Uri
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import java.util.UUID

object Billing {
    private class Product(override val id: String, val entitlement: String) : StoreProduct

    private val packages = mutableListOf<Package>()
    private val granted = HashMap<String, MutableMap<String, EntitlementInfo>>()
    private val known = HashSet<String>()
    private var user: String = "\$RCAnonymousID:" + UUID.randomUUID()

    @Volatile var purchasesSucceed = false

    /** A package [packageId] selling [productId] in the current offering; buying it grants [entitlement]. */
    @Synchronized fun offer(packageId: String, productId: String, entitlement: String) {
        packages.add(Package(packageId, Product(productId, entitlement), "default"))
    }

    @Synchronized fun clear() {
        packages.clear(); granted.clear(); known.clear(); purchasesSucceed = false
    }

    /** True when the user is new to the store. */
    @Synchronized fun logIn(appUserId: String): Boolean {
        user = appUserId
        return known.add(appUserId)
    }

    @Synchronized fun offerings(): Offerings {
        val current = if (packages.isEmpty()) null else Offering("default", "", packages.toList())
        return Offerings(current, current?.let { mapOf(it.identifier to it) } ?: emptyMap())
    }

    @Synchronized fun customerInfo(): CustomerInfo {
        val entitlements = granted[user].orEmpty().toMap()
        return CustomerInfo(EntitlementInfos(entitlements), if (entitlements.isEmpty()) null else Uri.parse("https://play.google.com/store/account/subscriptions"))
    }

    /** Whether [appUserId] holds an active entitlement bought as [productId]: what a server asks the store. */
    @Synchronized fun owns(appUserId: String, productId: String?) = granted[appUserId].orEmpty().values.any { it.isActive && it.productIdentifier == productId }

    /** The transaction, or null when purchases don't go through. */
    @Synchronized fun purchase(product: StoreProduct): StoreTransaction? {
        if (!purchasesSucceed || product !is Product) return null
        granted.getOrPut(user) { LinkedHashMap() }[product.entitlement] = EntitlementInfo(product.entitlement, true, product.id)
        return StoreTransaction(UUID.randomUUID().toString(), listOf(product.id), System.currentTimeMillis())
    }
}
