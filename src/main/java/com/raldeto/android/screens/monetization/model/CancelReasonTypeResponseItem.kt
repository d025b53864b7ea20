/*
 * Holds one selectable cancel reason, where the public isSelected property reads and writes the
 * private _isSelected constructor field.
 */
package com.raldeto.android.screens.monetization.model

import androidx.annotation.Keep

@Keep
data class CancelReasonTypeResponseItem(
    var description: String? = "",
    var id: Int? = 0,
    var is_active: Boolean? = false,
    var user_reason_question: String? = "",
    private var _isSelected: Boolean = false
){
    /**
     * Toggling this changes equals and hashCode, because _isSelected is a constructor field.
     */
    var isSelected: Boolean
        get() {
            return _isSelected
        }
        set(value) {_isSelected = value}
}
