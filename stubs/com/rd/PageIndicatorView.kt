// Stand-in for PageIndicatorView (com.rd.PageIndicatorView, not served by the registry): a row of dots,
// one per page (3 unless set), the selected one filled.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * No piv_ attributes such as count, radius or colors are read from the layout, whereas the library
 * takes them from XML.
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val radius = 4 * density
    private val gap = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var count = 3
        set(value) { field = value.coerceAtLeast(0); requestLayout(); invalidate() }

    var selection = 0
        set(value) { field = value.coerceIn(0, (count - 1).coerceAtLeast(0)); invalidate() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (count * 2 * radius + (count - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        val h = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(paddingLeft + radius + i * (2 * radius + gap), paddingTop + radius, radius, paint)
        }
    }
}
