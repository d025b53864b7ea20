package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class SalonTiming(@JsonKey("day") val day:String?,
                           @JsonKey("status") val status:String?,
                           @JsonKey("time") val time:String?,
                           val salonStatus:String?,
                           val salonTime:String?,
                           @JsonKey("checkIn") val checkIn:String?,
                           @JsonKey("checkOut") val checkOut:String?)
