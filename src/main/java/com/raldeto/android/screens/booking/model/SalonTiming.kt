/*
 * Holds one day's status, times and check-in and check-out values for a salon.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SalonTiming(@SerializedName("day") val day:String?,
                           @SerializedName("status") val status:String?,
                           @SerializedName("time") val time:String?,
                           val salonStatus:String?,
                           val salonTime:String?,
                           @SerializedName("checkIn") val checkIn:String?,
                           @SerializedName("checkOut") val checkOut:String?)
