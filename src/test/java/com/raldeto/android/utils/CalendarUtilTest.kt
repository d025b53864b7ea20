package com.raldeto.android.utils

import com.raldeto.android.screens.booking.model.AvailableDates.AvailableDate
import com.raldeto.android.screens.booking.model.Frequency
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.HashMap

/** The repeat booking of the booking calendar: weekdays repeated at the chosen frequency up to the end date. */
class CalendarUtilTest {
    private val monday = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.MONDAY))
    // Five weeks open from that Monday, except the Wednesday of the second week.
    private val open = HashMap((0L..34L).filter { it != 9L }.associate { monday.plusDays(it) to AvailableDate(it, false, 40) })

    @After
    fun clearFrequency() {
        Frequency.selectedFreq = null
    }

    private fun repeat(frequency: Frequency, untilDays: Long): Pair<List<Long>, List<Long>> {
        Frequency.selectedFreq = frequency
        val selected = HashMap(mapOf(monday to open.getValue(monday)))
        val until = Calendar.getInstance().apply { time = java.util.Date.from(monday.plusDays(untilDays).atStartOfDay(ZoneId.systemDefault()).toInstant()) }
        var ignored: Set<LocalDate> = emptySet()
        // Monday and Wednesday, in the calendar's Sunday-first order.
        val weekDays = listOf(false, true, false, true, false, false, false)
        val result = CalendarUtil.applyRepeatBooking(selected, open, weekDays, until) { ignored = it }
        fun days(dates: Collection<LocalDate>) = dates.map { monday.until(it).days.toLong() }.sorted()
        return days(result.keys) to days(ignored)
    }

    @Test
    fun repeatsTheChosenWeekdaysUntilTheEndDateAndReportsClosedOnes() {
        // Weekly to the fourth Wednesday, that day included; the closed Wednesday is left out and reported.
        assertEquals(listOf(0L, 2L, 7L, 14L, 16L, 21L, 23L) to listOf(9L), repeat(Frequency.WEEKLY, 23))
        assertEquals(listOf(0L, 2L, 14L, 16L) to emptyList<Long>(), repeat(Frequency.BI_WEEKLY, 23))
        assertEquals(listOf(0L, 2L, 28L, 30L) to emptyList<Long>(), repeat(Frequency.MONTHLY, 30))
    }
}
