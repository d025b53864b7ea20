/*
 * Parcelable education record returned after adding one; Parcelize generates the parcel code, and
 * only designation can be reassigned after creation.
 */
package com.raldeto.android.data.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AddEducationResponse(
    val designationId: Int,
    val id: Int,
    val schoolName: String,
    val speciality: String,
    val yearGraduated: Int,
    var designation: String
): Parcelable
