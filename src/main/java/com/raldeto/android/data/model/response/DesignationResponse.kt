/*
 * Wraps the list of designations returned in a response.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class DesignationResponse(
    val designations: List<Designation>
)
