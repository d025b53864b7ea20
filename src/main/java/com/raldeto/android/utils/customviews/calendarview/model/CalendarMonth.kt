/*
 * Builds a month's grid of whole weeks. Days from the months before and after fill the first and
 * last week, and each cell is tagged with its owner.
 */
package com.raldeto.android.utils.customviews.calendarview.model

import java.time.DayOfWeek
import java.time.YearMonth

/** A month laid out in whole weeks, each week seven days starting on firstDayOfWeek. */
class CalendarMonth(val yearMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
    val year: Int get() = yearMonth.year

    val weekDays: List<List<CalendarDay>> = run {
        val first = yearMonth.atDay(1)
        val last = yearMonth.atEndOfMonth()
        // Steps back to the week start. For example, the first on a Wednesday (3) with Monday (1)
        // first: (3-1+7)%7 = 2 days back.
        var day = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        // Stops once a week start passes the last day, giving four to six weeks.
        while (!day.isAfter(last)) {
            weeks.add((0 until 7).map {
                val date = day.plusDays(it.toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(last) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            })
            day = day.plusWeeks(1)
        }
        weeks
    }
}
