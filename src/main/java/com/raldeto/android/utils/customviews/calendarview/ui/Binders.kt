package com.raldeto.android.utils.customviews.calendarview.ui

import android.view.View
import com.raldeto.android.utils.customviews.calendarview.model.CalendarDay
import com.raldeto.android.utils.customviews.calendarview.model.CalendarMonth

/** Holds the views of one day cell or month header; made once per inflated view and reused. */
open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
