/*
 * Holds one filter category's state: its items, selection type, chosen price bounds as strings,
 * chosen calendar days and expanded flag. The no-argument constructor gives zero, empty strings
 * (prices too, not null), empty lists and false.
 */
package com.raldeto.android.screens.home.model

import androidx.annotation.Keep
import com.prolificinteractive.materialcalendarview.CalendarDay

@Keep
data class FilterData(
    var categoryId: Int,
    var categoryName: String,
    var items: List<FilterItem>,
    var selectionType: String,
    var selectedStartPrice: String?,
    var selectedEndPrice: String?,
    var selectedDates: MutableList<CalendarDay> = mutableListOf(),
    var isSavedListingsSelected: Boolean? = false,
    var isExpanded: Boolean = false
) {
    constructor() : this(0, "", emptyList(), "", "", "", ArrayList(), false, false)
}
