package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep

/**
 * Data class representing the cancellation policies.
 */
@Keep
data class CancellationPolicies(
  val description: String?,
  val id: Int,
  val title: String?,
  val link: String?
)
