/*
 * Holds an optional highest and lowest price as nullable integers.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
data class MinMaxPrice (
    val MaxPrice: Int?,
    val MinPrice: Int?,
)
