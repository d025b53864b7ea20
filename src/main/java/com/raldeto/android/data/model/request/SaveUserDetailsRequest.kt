/*
 * Gathers profile text fields with education, license and photo lists typed by the response
 * models.
 */
package com.raldeto.android.data.model.request

import androidx.annotation.Keep

import com.raldeto.android.data.model.response.License
import com.raldeto.android.data.model.response.UserEducation
import com.raldeto.android.data.model.response.UserPhoto

/**
 * All fields are non-null, so callers must supply empty lists rather than null.
 */
@Keep
data class SaveUserDetailsRequest(
    val description: String,
    val firstName: String,
    val lastName: String,
    val location: String,
    val insurancePhoneNumber: String,
    val profileImageUrl: String,
    val userEducations: List<UserEducation>,
    val userLicenses: List<License>,
    val userPhotos: List<UserPhoto>,
    val userRoleType: String
)
