/*
 * Carries a single mutable, nullable referral code for profile info.
 */
package com.raldeto.android.data.model.request

import androidx.annotation.Keep

@Keep
data class ProfileInfoRequestV3(
    var referral_code: String?,
)
