/*
 * Holds nullable earnings totals for the current year and last 30 days.
 */
package com.raldeto.android.screens.host.model

import androidx.annotation.Keep

@Keep
data class Earnings(val current_year: Double?,
                    val last_30_days: Double?)
