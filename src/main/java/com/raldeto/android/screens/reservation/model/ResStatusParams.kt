/*
 * Three status parameters, each mapped to an integer code from 1 to 3.
 */
package com.raldeto.android.screens.reservation.model

import androidx.annotation.Keep

@Keep
enum class ResStatusParams(val value: Int) {
    STATUS_IN(1),
    STATUS_NOT_IN(2),
    STATUS(3)
}
