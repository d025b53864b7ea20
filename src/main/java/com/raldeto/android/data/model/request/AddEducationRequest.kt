/*
 * Carries the four non-null fields needed to add one education entry.
 */
package com.raldeto.android.data.model.request

import androidx.annotation.Keep

@Keep
data class AddEducationRequest(
    val designationId: Int,
    val schoolName: String,
    val speciality: String,
    val yearGraduated: Int,

    )
