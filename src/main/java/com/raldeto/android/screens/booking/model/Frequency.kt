/*
 * Lists the payment frequencies, each tied to a string resource id for its label.
 */
package com.raldeto.android.screens.booking.model

import androidx.annotation.Keep
import com.raldeto.android.R

@Keep
enum class Frequency(val text: Int) {
    WEEKLY(R.string.weekly),
    BI_WEEKLY(R.string.bi_weekly),
    MONTHLY(R.string.monthly);

    fun isSelected(): Boolean {
        return this == selectedFreq
    }

    companion object {
        /**
         * One selection is shared process-wide by every entry, and null means no frequency is
         * selected.
         */
        var selectedFreq: Frequency? = null
    }
}
