/*
 * Holds the version, type and page parts of a deep link, each of which may be null.
 */
package com.raldeto.android.data.model.entity

data class DeepLinkData(
    val version:String?,
    val type:String?,
    val page:String?
)
