/*
 * Binds calendar month headers. create wraps each header view in a MonthContainer, and bind sets
 * that container's title to the month name and year.
 */
package com.raldeto.android.screens.booking.view

import android.view.View
import com.raldeto.android.utils.customviews.calendarview.ui.MonthHeaderFooterBinder
import com.raldeto.android.utils.customviews.calendarview.model.CalendarMonth
import containers.MonthContainer
import java.util.Locale

class MonthContainerBinder: MonthHeaderFooterBinder<MonthContainer> {
    override fun bind(container: MonthContainer, month: CalendarMonth) {
        // The enum name is lowercased, then its first letter is title-cased in the default locale.
        // For example, MARCH becomes "march", then "March", and the title reads "March" followed
        // by the year.
        val monthName = month.yearMonth.month.name.lowercase(Locale.getDefault())
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        container.titleView.text = "$monthName ${month.year}"
    }

    /**
     * The returned container is the type that bind receives for this header.
     */
    override fun create(view: View): MonthContainer {
        return MonthContainer(view)
    }
}
