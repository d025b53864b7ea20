/*
 * Describes a personal insurance policy and its owning user.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

/**
 * Every property is nullable, and names keep snake_case.
 */
@Keep
data class PersonalInsuranceDetails(
    val expiry_date: String?,
    val id: Long?,
    val insurance_provider: String?,
    val policy_holder_name: String?,
    val policy_number: String?,
    val provider_contact: String?,
    val user: Int?
)
