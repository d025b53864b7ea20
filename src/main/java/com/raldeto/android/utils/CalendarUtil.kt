/*
 * Holds the calendar logic for booking: which dates can be picked, how one picked date expands
 * into a repeating series, and how each day cell is drawn. applyRepeatBooking and bindDay both
 * rely on isNotDateDisabled, which compares against a today value captured once when the object
 * initializes, so every check in a process uses that same day. selectedDates and availableDates
 * are maps keyed by LocalDate, and the presence of a key is what marks a date as selected or
 * bookable. bindDay runs per visible cell and redraws it from scratch from these maps.
 */
package com.raldeto.android.utils

import calendar.CalendarDayHolder
import com.raldeto.android.utils.customviews.calendarview.model.DayOwner as CalendarDayOwner
import extensions.NullSafeValues
import android.view.View
import androidx.annotation.Keep
import com.raldeto.android.R
import com.raldeto.android.screens.booking.model.AvailableDates.AvailableDate
import com.raldeto.android.screens.booking.model.Frequency
import com.raldeto.android.utils.customviews.calendarview.model.CalendarDay
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale

@Keep
object CalendarUtil {
    /**
     * Set in init from the system clock and reused by every comparison; it does not advance while
     * the object lives.
     */
    private val today: LocalDate
    /**
     * Renames the JVM getter so it does not clash with the getCurrentMonth() function below, which
     * returns the same value.
     */
    @get:JvmName("currentMonthValue")
    val currentMonth: YearMonth

    /**
     * Replaces the contents of selectedDates with a repeating series and returns the same map
     * instance. The start is whichever key the map iterates first. Each of the seven days from it
     * whose weekday flag is set seeds a series stepped by Frequency.selectedFreq up to the
     * inclusive repeat-until date. Dates missing from availableDates or in the past go to
     * ignoredDatesCallback instead.
     */
    fun applyRepeatBooking(
        selectedDates: HashMap<LocalDate, AvailableDate>,
        availableDates: HashMap<LocalDate, AvailableDate>,
        weekDays: List<Boolean>,
        repeatUntilDate: Calendar?,
        ignoredDatesCallback: (Set<LocalDate>) -> Unit
    ): HashMap<LocalDate, AvailableDate> {
        val date = selectedDates.keys.firstOrNull()
        // Converted in the system zone and moved one day later so the isBefore test keeps the
        // repeat-until day itself. Example: WEEKLY from day D with until D+20 gives a limit of
        // D+21, so D, D+7 and D+14 are produced and D+21 stops the loop.
        val repeatTillLocalDate = repeatUntilDate?.let {
            LocalDateTime.ofInstant(
                it.toInstant(),
                ZoneId.systemDefault()
            ).toLocalDate().plusDays(1)
        }
        // Cleared only after the start date is read; if the map was empty, date is null, nothing
        // is added and the callback gets an empty set.
        selectedDates.clear()
        val finalDates: MutableSet<LocalDate> = LinkedHashSet<LocalDate>()
        val ignoredDates: MutableSet<LocalDate> = LinkedHashSet<LocalDate>()
        var l = 0L
        while (l < 7) {
            val day = date?.plusDays(l)
            // weekDays is indexed Sunday first: ISO values run Monday=1 to Sunday=7, so % 7 maps
            // Sunday to 0 and Saturday to 6. The list needs at least seven entries.
            if (day != null && weekDays[day.dayOfWeek.value % 7]) {
                if (isNotDateDisabled(day, availableDates)) {
                    finalDates.add(day)
                } else {
                    ignoredDates.add(day)
                }
                // With no supported frequency, plusDaysMonths returns null and only the seed day
                // is kept.
                var d: LocalDate? = plusDaysMonths(Frequency.selectedFreq, day)
                // A null repeat-until date also limits each weekday to its seed day.
                while (repeatTillLocalDate != null && d?.isBefore(repeatTillLocalDate) == true) {
                    if (isNotDateDisabled(d, availableDates)) {
                        finalDates.add(d)
                    } else {
                        ignoredDates.add(d)
                    }
                    d = plusDaysMonths(Frequency.selectedFreq, d)
                }
            }
            l++
        }
        // Only dates that passed isNotDateDisabled are here, and that check requires the key in
        // availableDates.
        for (key in finalDates) {
            val availableDate = availableDates[key]
            if (availableDate != null) {
                selectedDates[key] = availableDate
            }
        }
        ignoredDatesCallback(ignoredDates)
        return selectedDates
    }

    /**
     * Because holders are reused, text, background, strike-through and highlight are reset before
     * being set again. With isRangeSelected, neighbouring selected dates are drawn as one joined
     * band that breaks at Saturdays and month ends.
     */
    fun bindDay(
        container: CalendarDayHolder,
        day: CalendarDay,
        selectedDates: HashMap<LocalDate, AvailableDate>,
        availableDates: HashMap<LocalDate, AvailableDate>,
        isRangeSelected: Boolean,
        shouldAllowToday: Boolean = false
    ) {
        // Disabled when the date is not a key in availableDates or is before today.
        day.isDisable = !isNotDateDisabled(day.date, availableDates, shouldAllowToday)
        container.day = day
        val date = availableDates[day.date]
        val calDayText = container.binding.calDayText
        val calPriceText = container.binding.calPriceText
        val exFourRoundBgView = container.binding.exFourRoundBgView
        calDayText.text = null
        calDayText.background = null
        exFourRoundBgView.visibility = View.INVISIBLE
        calDayText.setStrikeThrough(false)
        // A missing or zero price hides the label; otherwise it shows as a whole number after a
        // dollar sign, green when marked lowest.
        if (NullSafeValues.orZero(date?.price).toInt() == 0) {
            calPriceText.visibility = View.GONE
        } else {
            calPriceText.text = String.format(Locale.getDefault(), "$%d", date?.price)
            calPriceText.setTextColorRes(
                if (NullSafeValues.orFalse(date?.isLowestPrice)) R.color.text_dark_green else R.color.text_dark_gray
            )
            calPriceText.visibility = View.VISIBLE
        }
        when (day.owner) {
            CalendarDayOwner.THIS_MONTH -> {
                calDayText.text = day.day.toString()
                // Today is blocked here unless shouldAllowToday, although isNotDateDisabled on its
                // own accepts today.
                if (day.date.isBefore(today) || (today == day.date && !shouldAllowToday) || day.isDisable) {
                    calDayText.setTextColorRes(R.color.text_light_gray)
                    calDayText.setStrikeThrough(true)
                    calPriceText.visibility = View.GONE
                } else if (checkIsDateInRange(day.date, selectedDates)) {
                    calDayText.setTextColorRes(R.color.white)
                    calPriceText.setTextColorRes(R.color.white)
                    val previous = day.date.minusDays(1)
                    val oneMore = day.date.plusDays(1)
                    // A lone pill is used when range mode is off or no neighbour joins: the
                    // previous day joins only if selected and this day is not a week or month
                    // start, the next day only if selected and this day is not a week or month
                    // end.
                    if (!isRangeSelected || !((checkIsDateInRange(
                            previous,
                            selectedDates
                        ) && !isWeekOrMonthStart(day.date)) || (checkIsDateInRange(
                            oneMore,
                            selectedDates
                        ) && !isWeekOrMonthEnd(day.date)))
                    ) {
                        exFourRoundBgView.visibility = View.VISIBLE
                        exFourRoundBgView.setBackgroundResource(R.drawable.s_one_date)
                    } else if ((checkIsDateInRange(
                            previous,
                            selectedDates
                        ) && !checkIsDateInRange(oneMore, selectedDates)) || isWeekOrMonthEnd(day.date)
                    ) {
                        exFourRoundBgView.visibility = View.VISIBLE
                        exFourRoundBgView.setBackgroundResource(R.drawable.s_end_date)
                    } else if ((!checkIsDateInRange(
                            previous,
                            selectedDates
                        ) && checkIsDateInRange(oneMore, selectedDates)) || isWeekOrMonthStart(day.date)
                    ) {
                        exFourRoundBgView.visibility = View.VISIBLE
                        exFourRoundBgView.setBackgroundResource(R.drawable.s_start_date)
                    } else if (checkIsDateInRange(previous, selectedDates) && checkIsDateInRange(
                            oneMore,
                            selectedDates
                        )
                    ) {
                        exFourRoundBgView.visibility = View.VISIBLE
                        exFourRoundBgView.setBackgroundResource(R.drawable.s_mid_dates)
                    }
                } else {
                    calDayText.setTextColorRes(R.color.text_black)
                }
            }
            // Out-of-month cells keep the blank text from the reset and only hide the price.
            CalendarDayOwner.PREVIOUS_MONTH, CalendarDayOwner.NEXT_MONTH -> calPriceText.visibility =
                View.GONE
        }
    }

    /**
     * Only tests whether the date is a key in the map; a null date never counts.
     */
    private fun checkIsDateInRange(
        date: LocalDate?,
        availableDatesMap: HashMap<LocalDate, AvailableDate>
    ): Boolean {
        return if (date == null) {
            false
        } else availableDatesMap.containsKey(date)
    }

    /**
     * Saturday (ISO value 6) ends a calendar row, as does the last day of a month, so bands break
     * there.
     */
    private fun isWeekOrMonthEnd(date: LocalDate): Boolean {
        return date.dayOfWeek.value == 6 || date.dayOfMonth == date.lengthOfMonth()
    }

    /**
     * Sunday (ISO value 7) begins a row, as does the first of a month.
     */
    private fun isWeekOrMonthStart(date: LocalDate): Boolean {
        return date.dayOfWeek.value == 7 || date.dayOfMonth == 1
    }

    /**
     * MONTHLY steps 28 days, four weeks, not a calendar month. Any other or null frequency, or a
     * null date, yields null.
     */
    private fun plusDaysMonths(frequency: Frequency?, next: LocalDate?): LocalDate? {
        val plusDays = when (frequency) {
            Frequency.WEEKLY -> 7L
            Frequency.BI_WEEKLY -> 14L
            Frequency.MONTHLY -> 28L
            else -> return null
        }
        return next?.plusDays(plusDays)
    }

    fun getCurrentMonth(): YearMonth {
        return currentMonth
    }

    fun getToday(): LocalDate {
        return today
    }

    /**
     * True only when the map contains the date as a key and the date is today or later; an empty
     * map disables everything.
     */
    fun isNotDateDisabled(
        date: LocalDate,
        availableDatesMap: HashMap<LocalDate, AvailableDate>,
        noSkipToday: Boolean = false
    ): Boolean {
        if (availableDatesMap.isEmpty()) {
            return false
        }
        if (availableDatesMap.keys.none { it == date }) {
            return false
        }
        return !date.isBefore(today) || (date == today && noSkipToday)
    }

    /**
     * Runs once on first access to the object, fixing today and currentMonth for the rest of the
     * process.
     */
    init {
        today = LocalDate.now()
        currentMonth = YearMonth.now()
    }
}
