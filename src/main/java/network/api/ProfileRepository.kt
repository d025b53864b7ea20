/*
 * Wraps ApiServiceV3 for the profile screens. Each suspend method forwards to one service call and
 * returns whatever that call returns, with no caching or error handling here. The only changes
 * made on the way are null strings sent as empty strings, and an education id read from the
 * request body.
 */
package network.api

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.model.request.ProfileInfoRequestV3
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.UserLicenseSpecialitiesSetItem
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.screens.onboarding_setup.model.AddLicenseRequestV3
import com.raldeto.android.screens.onboarding_setup.model.UpdateUserModuleReq
import com.raldeto.android.screens.profile.model.AddFeedbackRequest
import com.raldeto.android.screens.profile.model.UserEducationV3
import com.raldeto.android.screens.profile.model.UserStylistPhotosSetItem

/** The profile screens' calls. */
class ProfileRepository(
    private val apiService: ApiServiceV3
) {
    /**
     * Looks up the profile by numeric user id.
     */
    suspend fun fetchProfileInfo(userId: Long) = apiService.profileInfoV3(userId)

    /**
     * Same service name as fetchProfileInfo but with the request-body variant, so the lookup key
     * comes from the request.
     */
    suspend fun fetchProfileInfoByIdentityType(req: ProfileInfoRequestV3) = apiService.profileInfoV3(req)

    suspend fun saveUserDetails(userId: Long, req: ProfileInfoV3) = apiService.updateUserV3(userId, req)

    suspend fun updateUserModule(userId: Long, req: UpdateUserModuleReq) = apiService.updateUserModule(userId, req)

    /**
     * Nulls are sent as empty strings; the service takes email first, then phone.
     */
    suspend fun checkUserExist(email: String?, phoneNumber: String?) =
        apiService.checkUserExists(email.orEmpty(), phoneNumber.orEmpty())

    suspend fun deleteUser(userId: Long) = apiService.deleteUser(userId)

    /**
     * A null token goes out as an empty string.
     */
    suspend fun deleteUserDeviceToken(deviceToken: String?) = apiService.deleteUserDeviceToken(deviceToken.orEmpty())

    suspend fun addLicense(req: AddLicenseRequestV3) = apiService.addUserLicenseSpeciality(req)

    suspend fun updateLicense(id: Long, req: UserLicenseSpecialitiesSetItem) = apiService.updateUserLicenseSpeciality(id, req)

    suspend fun addUserEducation(req: UserEducationV3) = apiService.addUserEducation(req)

    /**
     * The id in the path is taken from req.id, so the request must carry the record's id.
     */
    suspend fun updateUserEducation(req: UserEducationV3) = apiService.updateUserEducation(req.id, req)

    suspend fun uploadUserStylistPhoto(photo: UserStylistPhotosSetItem) = apiService.uploadUserStylistPhoto(photo)

    suspend fun deleteUserStylistPhoto(id: Long) = apiService.deleteUserStylistPhoto(id)

    suspend fun addFeedback(req: AddFeedbackRequest) = apiService.addFeedback(req)

    suspend fun fetchUserReviews(publicId: String, page: Int) = apiService.getStylistUserReviews(publicId, page)

    suspend fun fetchHostUserReviews(publicId: String, page: Int) = apiService.getHostUserReviews(publicId, page)

    suspend fun fetchUserBilling(userId: Long) = apiService.userBilling(userId)

    suspend fun fetchAccountDetails(userId: Long) = apiService.userAccount(userId)

    /**
     * mode is passed through unchanged.
     */
    suspend fun fetchAccountOnBoardingLink(userId: Long, mode: Int) = apiService.accountOnBoardingLink(userId, mode)

    suspend fun fetchAllDesignations() = apiService.mdDesignations()

    suspend fun fetchAllLicenseExpirations() = apiService.mdUserExperience()

    suspend fun fetchAllLicenseTypes() = apiService.mdLicenseTypes()

    /**
     * The filters object and page number are passed through as given.
     */
    suspend fun fetchSearchPage(filters: Filters, page: Int) = apiService.getSearchPage(filters, page)
}
