/*
 * Carries the data for adding a booking from a prebooking, with an insurance choice and three
 * nullable discount fields that may all be left empty.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class AddBookingRequest(
    val isInsuranceRequested: Boolean,
    val prebookingId: Long,
    val DiscountId: Int?,
    val DiscountAmount: Double?,
    val DiscountType: String?,
    val isPersonalInsurance: Boolean = false
){
    /**
     * Secondary constructor for a booking without a discount. It sets DiscountId, DiscountAmount
     * and DiscountType to null and passes both insurance flags through.
     */
    constructor(
        isInsuranceRequested: Boolean,
        prebookingId: Long,
        isPersonalInsurance: Boolean

    ):this(isInsuranceRequested = isInsuranceRequested,
        prebookingId = prebookingId,
        DiscountId = null,
        DiscountAmount = null,
        DiscountType = null,
            isPersonalInsurance = isPersonalInsurance
    )


}
