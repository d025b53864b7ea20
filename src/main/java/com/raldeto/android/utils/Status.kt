/*
 * Four load states; @Keep stops code shrinking from removing or renaming them.
 */
package com.raldeto.android.utils

import androidx.annotation.Keep

@Keep
enum class Status {
    NONE, SUCCESS, ERROR, LOADING
}
