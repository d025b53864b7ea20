/*
 * Holds one date's availability, rate and quantities for a listing, with every field nullable,
 * plus a shorter constructor for minimal records.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class ReservationDate(
    val id: Long?,
    var reservation: Long?,
    val available_date: String?,
    val date_rate: Int?,
    val dayofweek: String?,
    val is_available_template: Boolean?,
    var locked_quantity: Int?,
    val reserved_quantity: Int?,
    val isLowestPrice: Boolean? = true,
    var available_local_date: LocalDate?,
    val is_available: Boolean?,
    val listing: Long?

) {
    /**
     * Passes null for every other field, isLowestPrice included, so its default of true does not
     * apply on this path.
     */
    constructor(id: Long?, available_date: String?, is_available: Boolean?, listing: Long?) : this(
        id,
        null,
        available_date,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        is_available,
        listing
    )
}
