/*
 * Holds a required location plus nullable name, contact, opt-in and address fields, with latitude
 * and longitude kept as strings.
 */
package com.raldeto.android.screens.onboarding_setup.model

import androidx.annotation.Keep

/**
 * Only the two product types are var and default to null, so they can be set after construction.
 */
@Keep
data class AddUserBasicInfoReq(
    val location: String,
    val legal_name: String?,
    val communication_email: String?,
    val communication_phone_number: String?,
    val has_promotion_opt_in: Boolean?,
    val latitude: String?,
    val longitude: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val zip: String?,
    var stylist_product_type: Int? = null,
    var host_product_type: Int? = null
)
