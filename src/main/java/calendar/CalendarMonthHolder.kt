package calendar

import android.view.View
import android.widget.TextView
import com.raldeto.android.R
import com.raldeto.android.utils.customviews.calendarview.ui.ViewContainer

/** The month header of the listing calendar. */
class CalendarMonthHolder(view: View) : ViewContainer(view) {
    val monthText: TextView = view.findViewById(R.id.monthText)
}
