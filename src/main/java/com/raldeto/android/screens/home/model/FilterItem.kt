/*
 * Mutable, self-nesting filter entry holding its category, selection and expansion flags, and
 * child items of the same type.
 */
package com.raldeto.android.screens.home.model

import androidx.annotation.Keep

@Keep
data class FilterItem(
    var categoryId: Int,
    var categoryName: String,
    var isSelected: Boolean = false,
    var itemId: Int,
    var itemName: String,
    var itemValue: Int?,
    var items: List<FilterItem>,
    var selectionType: String,
    var isExpanded: Boolean = false
) {
    /**
     * No-argument constructor gives zero, empty or false defaults, including itemValue 0 rather
     * than null.
     */
    constructor() : this(0, "", false, 0, "", 0, ArrayList(), "", false)
}
