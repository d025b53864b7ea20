/*
 * Request recording whether the stylist or host module was clicked; unset flags stay null.
 */
package com.raldeto.android.screens.onboarding_setup.model

import androidx.annotation.Keep

@Keep
data class UpdateUserModuleReq(
    val is_stylist_module_clicked: Boolean? = null,
    val is_host_module_clicked: Boolean? = null,
)
