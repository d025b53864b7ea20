/*
 * Types a response as a plain ArrayList of reservation items.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class ReservationListResponse: ArrayList<ReservationItem>()
