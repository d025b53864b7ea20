package com.raldeto.android.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration

/** Draws the given drawable between the items of a vertical list. */
class SpacingItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
    fun setDivider(drawable: Drawable) = setDrawable(drawable)
}
