/*
 * Adds yearMonth to LocalDate: the year and month the date falls in.
 */
package com.raldeto.android.utils.customviews.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
