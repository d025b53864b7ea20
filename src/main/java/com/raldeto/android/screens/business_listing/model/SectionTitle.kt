/*
 * Holds a section heading's title and description text, both mutable.
 */
package com.raldeto.android.screens.business_listing.model

import androidx.annotation.Keep

@Keep
data class SectionTitle(
    var title:String,
    var description:String
)
