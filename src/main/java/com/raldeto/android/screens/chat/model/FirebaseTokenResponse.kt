/*
 * Mutable pair of an email and a token, both nullable, compared by value.
 */
package com.raldeto.android.screens.chat.model

import androidx.annotation.Keep

@Keep
data class FirebaseTokenResponse(var email: String?, var token: String?)
