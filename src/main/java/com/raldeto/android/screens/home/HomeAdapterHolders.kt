/*
 * Defines the RecyclerView view holders for filter rows and a factory that inflates a layout for
 * an integer item type and wraps it in the matching holder. Each holder looks up its child views
 * by id once, in its constructor, so binding code can reuse the references without searching
 * again. Every holder except CheckedHolder has the same header (a container with title, subtitle
 * and chevron image) plus a sub-filter LinearLayout. Each of those adds at most one control: a
 * calendar, a chip group, two price fields or a nested list. Callers pass the parent and a type
 * number to createViewHolder, and the type decides both the layout and the holder class.
 */
package com.raldeto.android.screens.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.raldeto.android.R

/**
 * The outer class has no state of its own; it only groups the nested holder classes and the
 * HolderFactory companion.
 */
class HomeAdapterHolders {
    /**
     * Built for type 1 and for every unmatched type. Every id looked up here must therefore also
     * exist in the divider layout, or a null lookup fails its cast while the holder is being
     * constructed.
     */
    class SimpleHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container: ConstraintLayout = itemView.findViewById<View>(R.id.container) as ConstraintLayout
        /**
         * The title, subtitle and chevron are searched under container, not itemView, so they must
         * sit inside the R.id.container view.
         */
        val titleView: MaterialTextView = container.findViewById<View>(R.id.text_main) as MaterialTextView
        val subtitleView: MaterialTextView = container.findViewById<View>(R.id.text_sub) as MaterialTextView
        val imageView: AppCompatImageView = container.findViewById<View>(R.id.image_chevron_down) as AppCompatImageView
        /**
         * This is looked up from itemView, so unlike the header views it may sit outside
         * container.
         */
        val layout: LinearLayout = itemView.findViewById<View>(R.id.layout_sub_filter_holder) as LinearLayout
    }

    /**
     * Built only for type 3; it adds the date-picking calendar to the shared header views.
     */
    class CalendarHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container: ConstraintLayout = itemView.findViewById<View>(R.id.container) as ConstraintLayout
        val titleView: MaterialTextView = container.findViewById<View>(R.id.text_main) as MaterialTextView
        val subtitleView: MaterialTextView = container.findViewById<View>(R.id.text_sub) as MaterialTextView
        val imageView: AppCompatImageView = container.findViewById<View>(R.id.image_chevron_down) as AppCompatImageView
        val layout: LinearLayout = itemView.findViewById<View>(R.id.layout_sub_filter_holder) as LinearLayout
        val calendarView: MaterialCalendarView = itemView.findViewById<View>(R.id.calendar_view) as MaterialCalendarView
    }

    /**
     * Built for type 2 and for types 6 to 9, from two different chip layouts, so both layouts must
     * supply every id this holder reads.
     */
    class ChipGroupHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container: ConstraintLayout = itemView.findViewById<View>(R.id.container) as ConstraintLayout
        val titleView: MaterialTextView = container.findViewById<View>(R.id.text_main) as MaterialTextView
        val subtitleView: MaterialTextView = container.findViewById<View>(R.id.text_sub) as MaterialTextView
        val imageView: AppCompatImageView = container.findViewById<View>(R.id.image_chevron_down) as AppCompatImageView
        val layout: LinearLayout = itemView.findViewById<View>(R.id.layout_sub_filter_holder) as LinearLayout
        val chipGroup: ChipGroup = itemView.findViewById(R.id.chip_group)
        private val checkedText: CheckedTextView = itemView.findViewById(R.id.checked_text_view)
    }

    /**
     * Built only for type 4; it adds two text fields for the lower and upper price bounds.
     */
    class PriceRangeHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container: ConstraintLayout = itemView.findViewById<View>(R.id.container) as ConstraintLayout
        val titleView: MaterialTextView = container.findViewById<View>(R.id.text_main) as MaterialTextView
        val subtitleView: MaterialTextView = container.findViewById<View>(R.id.text_sub) as MaterialTextView
        val imageView: AppCompatImageView = container.findViewById<View>(R.id.image_chevron_down) as AppCompatImageView
        val layout: LinearLayout = itemView.findViewById<View>(R.id.layout_sub_filter_holder) as LinearLayout

        val minPriceEdit: AppCompatEditText = itemView.findViewById(R.id.edit_min)
        val maxPriceEdit: AppCompatEditText = itemView.findViewById(R.id.edit_max)

    }

    /**
     * Built only for type 5; the nested RecyclerView lets one filter row hold its own scrolling
     * list of options.
     */
    class NestedRecyclerHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container: ConstraintLayout = itemView.findViewById<View>(R.id.container) as ConstraintLayout
        val titleView: MaterialTextView = container.findViewById<View>(R.id.text_main) as MaterialTextView
        val subtitleView: MaterialTextView = container.findViewById<View>(R.id.text_sub) as MaterialTextView
        val imageView: AppCompatImageView = container.findViewById<View>(R.id.image_chevron_down) as AppCompatImageView
        val layout: LinearLayout = itemView.findViewById<View>(R.id.layout_sub_filter_holder) as LinearLayout
        val nestedRecycler: RecyclerView = itemView.findViewById<View>(R.id.recycler_view_nested_filter) as RecyclerView
    }

    /**
     * Built only for type 10. It has no header or sub-filter layout and holds just a single
     * checkable text row.
     */
    class CheckedHolder(v: View): RecyclerView.ViewHolder(v) {
        val checkedText: CheckedTextView = itemView.findViewById(R.id.checked_text)
    }

    companion object HolderFactory {
        /**
         * Each branch inflates a layout with attachToRoot false and wraps it in a holder. For
         * example, itemType 7 gives the category chip layout in a ChipGroupHolder, while 0 or 11
         * falls through to the divider layout in a SimpleHolder.
         */
        fun createViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
            return when (itemType) {
                1 -> {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
                    SimpleHolder(itemView)
                }
                2 -> {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_filter_sub_chips, parent, false)
                    // Type 2 uses a different chip layout from types 6 to 9 but the same holder
                    // class.
                    ChipGroupHolder(itemView)
                }
                3 -> {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_filter_sub_calendar, parent, false)
                    CalendarHolder(itemView)
                }
                4 -> {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_filter_sub_price_range, parent, false)
                    PriceRangeHolder(itemView)
                }
                5 -> {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_filter_sub_nested_recycler, parent, false)
                    NestedRecyclerHolder(itemView)
                }
                // Types 6 to 9 share one chip layout
                6 -> {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_filter_sub_category_chips, parent, false)
                    ChipGroupHolder(itemView)
                }
                7 -> {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_filter_sub_category_chips, parent, false)
                    ChipGroupHolder(itemView)
                }
                8 -> {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_filter_sub_category_chips, parent, false)
                    ChipGroupHolder(itemView)
                }
                9 -> {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_filter_sub_category_chips, parent, false)
                    ChipGroupHolder(itemView)
                }
                10 -> {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_filter_sub_checked, parent, false)
                    CheckedHolder(itemView)
                }
                else -> {
                    // This fallback never throws for an unknown type; it shows a divider through
                    // the header-style SimpleHolder.
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_filter_divider, parent, false)
                    SimpleHolder(itemView)
                }
            }
        }
    }
}
