/*
 * Parcelable record that links a user to one module type, with timestamps kept as strings and an
 * optional type name.
 */
package com.raldeto.android.data.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserModuleItem(
    val created_at: String,
    val id: Int,
    val module_type: Int,
    val updated_at: String,
    val user: Int,
    val module_type__name: String?,
) : Parcelable
