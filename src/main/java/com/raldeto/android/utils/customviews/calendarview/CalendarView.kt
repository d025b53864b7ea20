/*
 * Shows a scrolling vertical list of months as a RecyclerView, one row per month. setup() turns a
 * start and end month into CalendarMonth grids. MonthAdapter builds each row as a vertical
 * LinearLayout: an optional header, then week rows of seven day cells, with rows added only as
 * needed. Setting either binder, or calling setup(), rebinds every month through
 * notifyCalendarChanged(), so binders may be assigned before or after setup(). containerOf keeps
 * each cell's ViewContainer in the view's tag, keyed by the binder that made it, so a container is
 * created once per view and binder.
 */
package com.raldeto.android.utils.customviews.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldeto.android.R
import com.raldeto.android.utils.customviews.calendarview.model.CalendarMonth
import com.raldeto.android.utils.customviews.calendarview.ui.DayBinder
import com.raldeto.android.utils.customviews.calendarview.ui.MonthHeaderFooterBinder
import com.raldeto.android.utils.customviews.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * A vertical list of months from setup()'s start to its end month. Each month is its header
 * (layout cv_monthHeaderResource, bound by monthHeaderBinder) over its weeks of seven day cells
 * (layout cv_dayViewResource, bound by dayBinder).
 */
class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Layout inflated for every day cell; 0 when the cv_dayViewResource attribute is missing.
     */
    private val dayViewResource: Int
    /**
     * 0 when the attribute is missing; then no header view is made and monthHeaderBinder is never
     * called.
     */
    private val monthHeaderResource: Int
    /**
     * Empty until setup(), so the list shows no rows before then.
     */
    private var months: List<CalendarMonth> = emptyList()

    var dayBinder: DayBinder<*>? = null
        set(value) {
            // Storing the new binder before the rebind lets onBindViewHolder read it; containerOf
            // then makes fresh containers because the binder instance changed.
            field = value
            notifyCalendarChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            // Same order as dayBinder: store first, then rebind, so header containers are rebuilt
            // for the new binder.
            field = value
            notifyCalendarChanged()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        // The typed array is recycled only after both resource ids are read from it.
        a.recycle()
        // A plain LinearLayoutManager lays the month rows out vertically.
        layoutManager = LinearLayoutManager(context)
        adapter = MonthAdapter()
    }

    /**
     * Start and end are both included; for example, a start two months before the end gives three
     * months. A start after the end gives an empty list.
     */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { !it.isAfter(endMonth) }
            .map { CalendarMonth(it, firstDayOfWeek) }
            .toList()
        notifyCalendarChanged()
    }

    fun notifyCalendarChanged() {
        // A full data-set change rebinds every month, because a binder or the month list can
        // change any row.
        adapter?.notifyDataSetChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        // Finds the month by YearMonth equality; a month outside the setup() range is ignored
        // without scrolling.
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) scrollToPosition(index)
    }

    /** The container a binder made for this view, made again when the binder changes. */
    @Suppress("UNCHECKED_CAST")
    private fun <B : Any> containerOf(view: View, binder: B, create: (View) -> ViewContainer): ViewContainer {
        // A tag that is not a Pair fails the safe cast, so a new container is made and replaces
        // that tag.
        val held = view.tag as? Pair<Any, ViewContainer>
        // The check uses identity (===), so a new binder instance gets new containers even if it
        // equals the old one.
        if (held != null && held.first === binder) return held.second
        return create(view).also { view.tag = Pair(binder, it) }
    }

    /**
     * Reused across months: header is set only when a header layout exists, and weeks only grows,
     * so rows made for a longer month stay for later binds.
     */
    private class MonthHolder(val root: LinearLayout) : ViewHolder(root) {
        var header: View? = null
        val weeks = ArrayList<LinearLayout>()
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        /**
         * One row per month built by setup().
         */
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context)
            root.orientation = LinearLayout.VERTICAL
            // Full width and wrapped height, so each month row is as tall as its header plus its
            // visible weeks.
            root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val holder = MonthHolder(root)
            if (monthHeaderResource != 0) {
                // Inflated once per holder with the root as parent but not attached, so the layout
                // params come from the XML; addView then attaches it.
                holder.header = LayoutInflater.from(parent.context).inflate(monthHeaderResource, root, false)
                root.addView(holder.header)
            }
            return holder
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val header = holder.header
            // The binder's container type is erased, so casting to ViewContainer lets create's
            // result pass to bind unchanged.
            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (header != null && headerBinder != null) {
                headerBinder.bind(containerOf(header, headerBinder, headerBinder::create), month)
            }
            // Adds rows until there is one per week. For example, a holder first bound to a
            // six-week month and then a five-week month keeps six rows, and the sixth is hidden
            // below.
            while (holder.weeks.size < month.weekDays.size) {
                val row = LinearLayout(context)
                row.orientation = LinearLayout.HORIZONTAL
                repeat(7) {
                    // Inflating with the row as parent keeps the cell's XML height; width 0 with
                    // weight 1 then splits the row into seven equal columns.
                    val day = LayoutInflater.from(context).inflate(dayViewResource, row, false)
                    day.layoutParams = LinearLayout.LayoutParams(0, day.layoutParams.height, 1f)
                    row.addView(day)
                }
                holder.weeks.add(row)
                holder.root.addView(row)
            }
            // With no day binder, rows still show but their cells are left unbound.
            val binder = dayBinder as DayBinder<ViewContainer>?
            holder.weeks.forEachIndexed { i, row ->
                val week = month.weekDays.getOrNull(i)
                // Rows beyond this month's week count are GONE, so leftover rows take no space.
                row.visibility = if (week == null) View.GONE else View.VISIBLE
                if (week != null && binder != null) {
                    // The day index d runs 0 to 6 and matches the seven children added to the row.
                    week.forEachIndexed { d, day ->
                        binder.bind(containerOf(row.getChildAt(d), binder, binder::create), day)
                    }
                }
            }
        }
    }
}
