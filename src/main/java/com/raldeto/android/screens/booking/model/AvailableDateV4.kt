/*
 * Wraps one optional available_date string, which defaults to null.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class AvailableDateV4(
    val available_date:String?=null
)
