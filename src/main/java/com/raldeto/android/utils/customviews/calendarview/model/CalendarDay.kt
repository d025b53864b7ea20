package com.raldeto.android.utils.customviews.calendarview.model

import java.time.LocalDate

/** Which month a day cell belongs to: the shown month, or the one before or after that fills its first and last week. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** One cell of a month grid. isDisable is set by the screens while they bind the day. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
    var isDisable: Boolean = false
}
