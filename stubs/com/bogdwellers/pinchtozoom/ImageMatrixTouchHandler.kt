// Stand-in for PinchToZoom's ImageMatrixTouchHandler (com.bogdwellers.pinchtozoom, not served by the
// registry): a touch listener that lets two fingers zoom an ImageView (1x to 4x) and one finger move it.
package com.bogdwellers.pinchtozoom

import android.content.Context
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

class ImageMatrixTouchHandler(context: Context) : View.OnTouchListener {
    private val matrix = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private var view: ImageView? = null

    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val next = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            matrix.postScale(next / scale, next / scale, detector.focusX, detector.focusY)
            scale = next
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val image = v as? ImageView ?: return false
        if (view !== image) {
            view = image
            matrix.set(image.imageMatrix)
            image.scaleType = ImageView.ScaleType.MATRIX
        }
        scaler.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            MotionEvent.ACTION_MOVE -> if (!scaler.isInProgress && event.pointerCount == 1) {
                matrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x; lastY = event.y
            }
        }
        image.imageMatrix = matrix
        return true
    }
}
