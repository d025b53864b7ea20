/*
 * Holds insurance policy details as non-null strings; expDate is kept as text, not a parsed date.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

@Keep
data class AddInsuranceDetailsReq(
    val policyNumber: String,
    val policyHolderName: String,
    val insuranceCompany: String,
    val providerContactNumber: String,
    val expDate: String
)
