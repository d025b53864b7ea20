/*
 * Holds token claims whose field names match standard JWT claim names; every field is nullable and
 * mutable, and only email and phone_number lack defaults, so every constructor call must pass
 * them.
 */
package com.raldeto.android.data.model.base

import androidx.annotation.Keep

@Keep
data class TokenData(
    var aud: String? = "",
    var auth_time: Int? = 0,
    var email: String?,
    var email_verified: Boolean? = false,
    var event_id: String? = "",
    var exp: Int? = 0,
    var family_name: String? = "",
    var iat: Int? = 0,
    var iss: String? = "",
    var jti: String? = "",
    var name: String? = "",
    var origin_jti: String? = "",
    var phone_number: String?,
    var phone_number_verified: Boolean? = false,
    var sub: String? = "",
    var token_use: String? = ""
) {
}
