package calendar

import android.view.View
import com.raldeto.android.databinding.CalendarDayBinding
import com.raldeto.android.utils.customviews.calendarview.model.CalendarDay
import com.raldeto.android.utils.customviews.calendarview.ui.ViewContainer

/** A day cell of the booking and listing calendars; day is the one last bound to it. */
class CalendarDayHolder(view: View) : ViewContainer(view) {
    val containerView: View = view
    val binding = CalendarDayBinding.bind(view)
    lateinit var day: CalendarDay
}
