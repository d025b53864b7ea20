/*
 * Carries a user's personal insurance details, with every field nullable, as a Parcelable that can
 * travel inside Android bundles and intents.
 */
package com.raldeto.android.screens.reservation.model

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserPersonalInsurance(
    val expiry_date: String?,
    val id: Long?,
    val insurance_provider: String?,
    val policy_holder_name: String?,
    val policy_number: String?,
    val provider_contact: String?,
    val user: Long?
) : Parcelable
