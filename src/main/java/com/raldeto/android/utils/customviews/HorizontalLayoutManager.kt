/*
 * Lays out items in a horizontal, non-reversed row and forces every item's width to a fixed
 * fraction of the given screen width. All three routes by which RecyclerView creates child layout
 * params go through the same width override, so the item layout's own width is always replaced.
 */
package com.raldeto.android.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalLayoutManager(
    private val context: Context,
    private val screenWidth: Int,
    private val spanRatio: Float
) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    /**
     * The width is truncated, not rounded. For example, a screenWidth of 1080 and a spanRatio of
     * 0.85 give (1080 × 0.85).toInt() = 918 px.
     */
    private fun applyItemWidth(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        layoutParams.width = (screenWidth * spanRatio).toInt()
        return layoutParams
    }

    /**
     * Covers params inflated from XML attributes.
     */
    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(context, attrs)
        return applyItemWidth(layoutParams)
    }

    /**
     * Covers params converted from a view that already has foreign layout params.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(lp)
        return applyItemWidth(layoutParams)
    }

    /**
     * Covers views added without any layout params.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val layoutParams = super.generateDefaultLayoutParams()
        return applyItemWidth(layoutParams)
    }
}
