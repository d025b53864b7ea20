package com.raldeto.android.screens.profile.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One setting of a product type, such as key "listing_quantity" with value "3". */
@Keep
@Parcelize
data class ProducttypeconfigSet(
    val key: String?,
    val value: String?
) : Parcelable
