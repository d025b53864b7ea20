/*
 * Each constant carries a lowercase string key in value. The two ANNUALLY constants map to keys
 * ending in "yearly" rather than "annually".
 */
package com.raldeto.android.screens.monetization.model

import androidx.annotation.Keep

@Keep
enum class ProductAccessLevels(val value: String) {
    FREE("free"),
    STYLIST_CONNECT("stylist_connect"),
    STYLIST_BUILD("stylist_build"),
    HOST_GROW("host_grow"),
    HOST_ACCELERATE("host_accelerate"),
    STYLIST_ANNUALLY("stylist_yearly"),
    STYLIST_QUARTERLY("stylist_quarterly"),
    STYLIST_MONTHLY("stylist_monthly"),
    HOST_ANNUALLY("host_yearly"),
    HOST_QUARTERLY("host_quarterly"),
    HOST_MONTHLY("host_monthly");
}
