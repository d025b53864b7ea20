/*
 * Request carrying an updated identity type and an optional sync flag, null by default.
 */
package com.raldeto.android.screens.onboarding.model

data class KycIdentityReq(
    val identity_type_updated : String?,
    val automatic_sync : Boolean? = null
)
