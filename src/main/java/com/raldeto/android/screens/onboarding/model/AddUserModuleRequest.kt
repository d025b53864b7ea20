/*
 * Request body pairing a module type code with a user id.
 */
package com.raldeto.android.screens.onboarding.model

import androidx.annotation.Keep

@Keep
data class AddUserModuleRequest (
    val module_type: Int,
    val user: Long             //  user id
)
