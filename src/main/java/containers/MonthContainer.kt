package containers

import android.view.View
import android.widget.TextView
import com.raldeto.android.R
import com.raldeto.android.utils.customviews.calendarview.ui.ViewContainer

/** The month header of the booking calendar. */
class MonthContainer(view: View) : ViewContainer(view) {
    val titleView: TextView = view.findViewById(R.id.monthText)
}
