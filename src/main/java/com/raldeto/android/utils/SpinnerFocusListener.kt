/*
 * Clears the spinner's focus once its window regains focus, then unregisters itself, so each
 * registration acts only once.
 */
package com.raldeto.android.utils

import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatSpinner

class SpinnerFocusListener(private val spinner: AppCompatSpinner) :
    ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            spinner.clearFocus()
            spinner.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
        }
    }
}
