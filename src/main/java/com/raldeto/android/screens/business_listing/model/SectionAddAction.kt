/*
 * Holds a section's title text paired with an untyped action value.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
data class SectionAddAction(
    var title:String,
    var action:Any
)
