/*
 * Carries a stylist's name, optional image URL and optional note.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each JSON key equals its property name; only firstName is non-null.
 */
@Keep
data class GetStylistNote(
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("profileImageUrl")
    val profileImageUrl: String?,
    @SerializedName("stylistNote")
    val stylistNote: String?
)
