package com.raldeto.android.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row whose top child (the surface) slides left under a horizontal drag to uncover the actions
 * laid out beneath it, as far as the widest of them; [close] slides it back.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var downX = 0f
    private var startOffset = 0f
    private val surface get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val maxOffset get() = (0 until childCount - 1).maxOfOrNull { getChildAt(it).width }?.toFloat() ?: 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            startOffset = surface?.translationX ?: 0f
        }
        return event.actionMasked == MotionEvent.ACTION_MOVE && abs(event.x - downX) > 16 * resources.displayMetrics.density
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val surface = surface ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> surface.translationX = (startOffset + event.x - downX).coerceIn(-maxOffset, 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                surface.animate().translationX(if (surface.translationX < -maxOffset / 2) -maxOffset else 0f).start()
        }
        return true
    }

    fun close() {
        surface?.animate()?.translationX(0f)?.start()
    }
}
