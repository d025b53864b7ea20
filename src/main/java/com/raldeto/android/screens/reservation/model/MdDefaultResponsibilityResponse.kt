/*
 * A list of responsibility items, kept by name from code shrinking.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
class MdDefaultResponsibilityResponse : ArrayList<MdDefaultResponsibilityResponseItem>()
