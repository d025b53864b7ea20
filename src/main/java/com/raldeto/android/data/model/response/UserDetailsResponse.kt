/*
 * Immutable holder for a user's profile: contact and location fields plus lists of reviews,
 * education, licences and photos. Every property is non-null, and @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.raldeto.android.data.model.response

import androidx.annotation.Keep

@Keep
data class UserDetailsResponse(
    val description: String,
    val email: String,
    val fullName: String,
    val firstName: String,
    val lastName: String,
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val location: String,
    val insurancePhoneNumber: String,
    val profileImageUrl: String,
    val reviewDetails: List<ReviewDetails>,
    val stylistSpecialities: String,
    val userEducations: List<UserEducation>,
    val userLicenses: List<License>,
    val userPhotos: List<UserPhoto>
)
