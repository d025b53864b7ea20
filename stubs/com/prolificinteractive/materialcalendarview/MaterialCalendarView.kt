// Stand-in for material-calendarview 2.x's view (com.prolificinteractive.materialcalendarview): a month
// grid with previous/next buttons where a tap on a day inside the allowed range selects or unselects it
// and tells the listener. Several days can be selected, as this app keeps a list of them.
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * Weeks always start on Sunday and no weekday labels are drawn, whereas the library starts weeks
 * on the locale's first day of the week unless told otherwise, and shows a row of weekday labels.
 */
class MaterialCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val selected = LinkedHashSet<CalendarDay>()
    private var minimum: CalendarDay? = null
    private var maximum: CalendarDay? = null
    private var listener: OnDateSelectedListener? = null
    private var month: YearMonth = YearMonth.now()

    init {
        orientation = VERTICAL
        show()
    }

    val selectedDates: List<CalendarDay> get() = selected.sortedBy { it.date }

    val selectedDate: CalendarDay? get() = selectedDates.firstOrNull()

    fun setOnDateChangedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    /** Selects or unselects [day] without telling the listener, as the library does. */
    fun setDateSelected(day: CalendarDay?, selected: Boolean) {
        if (day == null) return
        if (selected) this.selected.add(day) else this.selected.remove(day)
        show()
    }

    fun clearSelection() {
        selected.clear()
        show()
    }

    fun state() = State()

    inner class State {
        fun edit() = StateBuilder()
    }

    inner class StateBuilder {
        private var min = minimum
        private var max = maximum
        fun setMinimumDate(date: LocalDate?) = apply { min = date?.let(CalendarDay::from) }
        fun setMinimumDate(day: CalendarDay?) = apply { min = day }
        fun setMaximumDate(date: LocalDate?) = apply { max = date?.let(CalendarDay::from) }
        fun setMaximumDate(day: CalendarDay?) = apply { max = day }
        fun commit() {
            minimum = min
            maximum = max
            show()
        }
    }

    private fun allowed(day: CalendarDay) = minimum?.let { !day.isBefore(it) } != false && maximum?.let { !day.isAfter(it) } != false

    private fun cell(text: String, onClick: (() -> Unit)? = null) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(0, 8, 0, 8)
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        onClick?.let { click -> setOnClickListener { click() } }
    }

    /** Lays out the shown month: a title row, then one row a week (Sunday first). */
    private fun show() {
        removeAllViews()
        addView(LinearLayout(context).apply {
            // Paging here is not bounded by the minimum and maximum dates, whereas the library's
            // pager only spans the months between them.
            addView(cell("<") { month = month.minusMonths(1); show() })
            addView(cell("${month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.year}"))
            addView(cell(">") { month = month.plusMonths(1); show() })
        })
        val first = month.atDay(1)
        val blanks = first.dayOfWeek.value % 7
        val days = (0 until blanks).map { null } + (1..month.lengthOfMonth()).map { CalendarDay.from(month.atDay(it)) }
        days.chunked(7).forEach { week ->
            addView(LinearLayout(context).apply {
                (week + List(7 - week.size) { null }).forEach { day ->
                    addView(
                        if (day == null) cell("")
                        else cell(day.day.toString(), if (allowed(day)) ({ toggle(day) }) else null).apply {
                            isEnabled = allowed(day)
                            setTextColor(if (day in selected) Color.WHITE else if (allowed(day)) Color.BLACK else Color.GRAY)
                            if (day in selected) setBackgroundColor(Color.DKGRAY)
                        }
                    )
                }
            })
        }
    }

    private fun toggle(day: CalendarDay) {
        val nowSelected = if (day in selected) !selected.remove(day) else selected.add(day)
        show()
        listener?.onDateSelected(this, day, nowSelected)
    }
}

fun interface OnDateSelectedListener {
    fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean)
}
