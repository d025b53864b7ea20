/*
 * Holds a display total and stylist credit and fee amounts, each nullable but defaulting to 0.0.
 */
package com.raldeto.android.screens.booking.model

data class SubscribeAndSaveResp (
    var display_total: Double? = 0.0,
    var stylist_credit_amt: Double? = 0.0,
    var stylist_fee_amt: Double? = 0.0
)
