// Stand-in for RevenueCat's store models (com.revenuecat.purchases.models): a product and a transaction.
package com.revenuecat.purchases.models

interface StoreProduct {
    val id: String
}

class StoreTransaction(val orderId: String?, val productIds: List<String>, val purchaseTime: Long)
