package com.raldeto.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Reads a picked image file, scaled down by powers of two until its longer side is at most 1024 px. */
object BitmapLoader {
    private const val MAX_SIDE = 1024

    fun load(context: Context, path: String?): Bitmap? {
        if (path == null) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun loadBitmap(context: Context, path: String?): Bitmap? = load(context, path)
}
