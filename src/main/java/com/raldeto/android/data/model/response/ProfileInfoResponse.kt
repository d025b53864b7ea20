/*
 * Carries a user profile payload and writes its Parcelable form by hand so it can pass between
 * Android components. writeToParcel emits fields in one fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order. Any field that is added, removed or reordered must
 * therefore change on both sides. Nullable Long, Int, Boolean and list fields are preceded by an
 * int marker, 0 for null and 1 for present. Strings and the string list rely on Parcel's own null
 * encoding, and booleans travel as ints, 1 for true and 0 for false.
 */
package com.raldeto.android.data.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps code shrinkers from removing or renaming this class and its members.
 */
@Keep
data class ProfileInfoResponse(
    val userId: Long?,
    val description: String?,
    val email: String?,
    val filledFieldsCount: Int,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val latitude: Int,
    val listingCount: Int,
    val longitude: Int,
    val profileImageUrl: String?,
    val reviewDetails: List<ReviewDetails>?,
    val role: String?,
    val roleId: Int? = 0,
    var modules: List<String?>?,
    val stylistSpecialities: String?,
    val totalRequiredFieldsCount: Int,
    val isProfileCompleted: Boolean,
    val isFirstLogin: Boolean,
    val userName: String?,
    val insurancePhoneNumber: String?,
    val legalName: String?,
    val isKnownCustomer: Boolean? = false,
    val onboardingRole: String?,
    val location: String?,
    val hasPromotionOptIn: Boolean?,
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker tells the reader whether a long follows; null writes only the 0.
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId)
        }
        dest.writeString(description)
        dest.writeString(email)
        dest.writeInt(filledFieldsCount)
        dest.writeString(fullName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeInt(latitude)
        dest.writeInt(listingCount)
        dest.writeInt(longitude)
        dest.writeString(profileImageUrl)
        // A present list is written as marker 1, then its size, then each entry via
        // writeParcelable, which also records the entry's class name; an empty list writes just 1,
        // 0.
        if (reviewDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reviewDetails.size)
            reviewDetails.forEach { detail ->
                dest.writeParcelable(detail, flags)
            }
        }
        dest.writeString(role)
        // roleId defaults to 0 but can still be passed null, so it needs the marker too.
        if (roleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roleId)
        }
        // Parcel writes -1 for a null list, and createStringArrayList turns that back into null,
        // so no extra marker is needed.
        dest.writeStringList(modules)
        dest.writeString(stylistSpecialities)
        dest.writeInt(totalRequiredFieldsCount)
        dest.writeInt(if (isProfileCompleted) 1 else 0)
        dest.writeInt(if (isFirstLogin) 1 else 0)
        dest.writeString(userName)
        dest.writeString(insurancePhoneNumber)
        dest.writeString(legalName)
        // A present Boolean takes two ints: true is written as 1, 1 and false as 1, 0, while null
        // is a single 0.
        if (isKnownCustomer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isKnownCustomer == true) 1 else 0)
        }
        dest.writeString(onboardingRole)
        dest.writeString(location)
        if (hasPromotionOptIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasPromotionOptIn == true) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfileInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileInfoResponse {
            // Reads mirror the writes one for one; reading out of order would shift every later
            // field onto the wrong values.
            val userId = if (parcel.readInt() == 0) null else parcel.readLong()
            val description = parcel.readString()
            val email = parcel.readString()
            val filledFieldsCount = parcel.readInt()
            val fullName = parcel.readString()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val latitude = parcel.readInt()
            val listingCount = parcel.readInt()
            val longitude = parcel.readInt()
            val profileImageUrl = parcel.readString()
            val hasReviewDetails = parcel.readInt() != 0
            val reviewDetails = if (hasReviewDetails) {
                val size = parcel.readInt()
                ArrayList<ReviewDetails>(size).apply {
                    repeat(size) {
                        // The class loader resolves the class name that writeParcelable stored for
                        // each entry.
                        add(parcel.readParcelable(ProfileInfoResponse::class.java.classLoader))
                    }
                }
            } else {
                null
            }
            val role = parcel.readString()
            val roleId = if (parcel.readInt() == 0) null else parcel.readInt()
            val modules = parcel.createStringArrayList()
            val stylistSpecialities = parcel.readString()
            val totalRequiredFieldsCount = parcel.readInt()
            val isProfileCompleted = parcel.readInt() != 0
            val isFirstLogin = parcel.readInt() != 0
            val userName = parcel.readString()
            val insurancePhoneNumber = parcel.readString()
            val legalName = parcel.readString()
            // Marker 0 yields null; otherwise the next int decides, so the ints 1, 0 give false.
            val isKnownCustomerFlag = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val onboardingRole = parcel.readString()
            val location = parcel.readString()
            val hasPromotionOptIn = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Arguments are positional, and several neighbours share a type, so swapping two of
            // them would still compile.
            return ProfileInfoResponse(
                userId,
                description,
                email,
                filledFieldsCount,
                fullName,
                firstName,
                lastName,
                latitude,
                listingCount,
                longitude,
                profileImageUrl,
                reviewDetails,
                role,
                roleId,
                modules,
                stylistSpecialities,
                totalRequiredFieldsCount,
                isProfileCompleted,
                isFirstLogin,
                userName,
                insurancePhoneNumber,
                legalName,
                isKnownCustomerFlag,
                onboardingRole,
                location,
                hasPromotionOptIn,
            )
        }

        /**
         * Lets the framework allocate typed arrays when unparceling arrays of this class.
         */
        override fun newArray(size: Int): Array<ProfileInfoResponse?> = arrayOfNulls(size)
    }
}
