/*
 * Wraps a calendar_day cell so its day text, price text and round background view are found by id
 * once, in bind, and not on every rebind.
 */
package com.raldeto.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.raldeto.android.R

/** View binding of layout calendar_day, the day cell of the calendar view. */
class CalendarDayBinding private constructor(
    private val rootView: View,
    val calDayText: TextView,
    val calPriceText: TextView,
    val exFourRoundBgView: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * CalendarDayHolder calls this once per cell view.
         */
        @JvmStatic
        fun bind(view: View) = CalendarDayBinding(
            view,
            view.findViewById(R.id.calDayText),
            view.findViewById(R.id.calPriceText),
            view.findViewById(R.id.exFourRoundBgView)
        )
    }
}
