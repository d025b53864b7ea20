/*
 * Immutable record pairing an integer id with two URL strings.
 */
package com.raldeto.android.screens.home.model

import androidx.annotation.Keep

@Keep
data class MDSplashLatest(
    val cta_image_url: String,
    val cta_url: String,
    val id: Int
)
