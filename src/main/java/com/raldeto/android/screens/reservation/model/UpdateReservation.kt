/*
 * Holds optional reservation-update fields, all null by default; each secondary constructor sets
 * one related group of fields and leaves the others null.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
data class UpdateReservation(
    var status: Int? = null,
    var comment: String? = null,
    var checkin_time: String? = null,
    var checkout_time: String? = null,
    var reservation_message: String? = null,
    var coupon: Long? = null,
    var channel_type: Int? = null,
    var subscribe_and_save_stylist_product_type: Int? = null,
    var user: Long? = null
) {

    /**
     * Sets a status change together with channel_type and user.
     */
    constructor(
        status: Int?,
        channel_type: Int?,
        user: Long?
    ) : this(status, null, null, null, null, null, channel_type, null, user)

    /**
     * Seven arguments are given positionally, and the last two fields keep their null defaults.
     */
    constructor(
        status: Int?,
        comment: String?
    ) : this(status, comment, null, null, null, null, null)

    constructor(
        coupon: Long?
    ) : this(null, null, null, null, coupon = coupon)

    constructor(
        reservation_message: String?
    ) : this(null, reservation_message = reservation_message)

    /**
     * Both strings fill checkin_time and checkout_time, because positions follow the primary
     * constructor's order.
     */
    constructor(
        checkin_time: String?,
        checkout_time: String?
    ) : this(null, null, checkin_time, checkout_time)
}
