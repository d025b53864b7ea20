/*
 * Describes one service fee charged as a whole-number percentage, made Parcelable by @Parcelize.
 */
package com.raldeto.android.screens.booking.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ServiceFees( val description: String?, val id: Int, val percentCharged: Int, val subTitle: String?, val title: String?):Parcelable
