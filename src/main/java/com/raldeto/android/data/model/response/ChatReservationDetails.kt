/*
 * Holds one reservation's details for a chat, with every field nullable and defaulting to null
 * when absent.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class ChatReservationDetails(
    var firestoreId: String? = null,
    var queryStatus: String? = null,
    var reservationId: Int? = null,
    var reservationStatus: String? = null,
    var listingId: Int? = null,
    var listingTitle: String? = null,
    var statusLabel: String? = null,
    var listingImageUrl: String? = null,
    var listingThumbUrl: String? = null,
)
