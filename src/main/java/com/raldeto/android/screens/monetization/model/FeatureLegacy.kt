/*
 * Holds a feature title and an active flag, which default to empty and false.
 */
package com.raldeto.android.screens.monetization.model

data class FeatureLegacy(
    var is_active: Boolean? = false,
    var title: String? = ""
)
