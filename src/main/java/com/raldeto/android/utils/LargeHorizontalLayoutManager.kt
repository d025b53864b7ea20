/*
 * Horizontal LinearLayoutManager that sizes each item to 80% of the RecyclerView width, so part of
 * the next item shows. All three layout-params factories go through one helper, so items get the
 * width whichever way their params are created.
 */
package com.raldeto.android.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LargeHorizontalLayoutManager protected constructor() : LinearLayoutManager(null) {
    private var containerWidth: Int = 0

    // Each item takes 80% of the container width
    private fun applyItemWidth(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // width is read when the params are created. For example, a 1000 px wide list gives 800 px
        // items. Params created while width is still 0 get width 0.
        containerWidth = width
        layoutParams.width = (containerWidth * 0.8f).toInt()
        return layoutParams
    }

    override fun generateLayoutParams(
        c: Context,
        attrs: AttributeSet
    ): RecyclerView.LayoutParams = applyItemWidth(super.generateLayoutParams(c, attrs))

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        applyItemWidth(super.generateLayoutParams(lp))

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        applyItemWidth(super.generateDefaultLayoutParams())
}
