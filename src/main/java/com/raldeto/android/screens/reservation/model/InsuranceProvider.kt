package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

/**
 * @property policyHolderName The name of the policy holder.
 * @property policyNumber The policy number of the insurance.
 * @property policyUrl The URL of the insurance policy.
 * @property providerContact The contact information of the insurance provider.
 * @property providerName The name of the insurance provider.
 * @property reservationId The ID of the reservation.
 */
@Keep
data class InsuranceProvider(
    val policyHolderName: String,
    val policyNumber: String,
    val policyUrl: String,
    val providerContact: String,
    val providerName: String,
    val reservationId: Int
)
