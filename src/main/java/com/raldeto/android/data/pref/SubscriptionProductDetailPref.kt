package com.raldeto.android.data.pref

import com.chibatching.kotpref.KotprefModel

/** The subscription product the user picked before setting up, and for which module (stylist or host). */
object SubscriptionProductDetailPref : KotprefModel() {
    private val module by intPref(0, "userModule")
    private val product by intPref(0, "productType")

    fun getUserModule(): Int = module

    fun getProductType(): Int = product
}
