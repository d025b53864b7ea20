/*
 * Holds one feature title with its free and premium plan values.
 */
package com.raldeto.android.screens.monetization.model

data class Feature(
    var title: String? = "",
    var freePlanValue: String?,
    var premiumPlanValue: String?
)
