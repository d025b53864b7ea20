/*
 * Wraps ApiServiceV3 for setup and KYC. Each suspend method forwards to one service call and
 * returns its result. Some pairs of methods make the same call (getProfileInfo and
 * fetchProfileInfo, getLicenseTypes and fetchLicenseTypes), and null strings go out as empty
 * strings.
 */
package repository

import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.model.request.AddProductRequest
import com.raldeto.android.data.model.request.ProfileInfoRequestV3
import com.raldeto.android.screens.onboarding_setup.model.AddUserBasicInfoReq
import com.raldeto.android.screens.onboarding_setup.model.KycFieldsReq
import com.raldeto.android.screens.onboarding_setup.model.UpdateUserLicenseReq
import com.raldeto.android.screens.onboarding_setup.model.UpdateUserModuleReq

/** The user setup and KYC calls. */
class OnboardingRepository(
    private val apiService: ApiServiceV3
) {
    suspend fun getProfileInfo(req: ProfileInfoRequestV3) = apiService.profileInfoV3(req)

    suspend fun fetchProfileInfo(req: ProfileInfoRequestV3) = apiService.profileInfoV3(req)

    suspend fun getLicenseTypes() = apiService.mdLicenseTypes()

    suspend fun fetchLicenseTypes() = apiService.mdLicenseTypes()

    /**
     * Takes the phone number first but passes email first to the service; nulls become empty
     * strings.
     */
    suspend fun checkUserExists(phoneNumber: String?, email: String?) =
        apiService.checkUserExists(email.orEmpty(), phoneNumber.orEmpty())

    /**
     * Kotlin picks the overload by request type: basic info goes to updateUser.
     */
    suspend fun updateUser(userId: Long, req: AddUserBasicInfoReq) = apiService.updateUser(userId, req)

    /**
     * A module request goes to updateUserModule instead.
     */
    suspend fun updateUser(userId: Long, req: UpdateUserModuleReq) = apiService.updateUserModule(userId, req)

    suspend fun updateKycFields(userId: Long, req: KycFieldsReq) = apiService.kycFields(userId, req)

    /**
     * The license request is sent through the add-speciality endpoint.
     */
    suspend fun updateUserLicenseSpeciality(req: UpdateUserLicenseReq) = apiService.addUserLicenseSpeciality(req)

    suspend fun getSubscriptionProductList(moduleType: Int) = apiService.getSubscriptionProductTypes(moduleType)

    suspend fun subscribe(userId: Long, req: AddProductRequest) = apiService.subscribe(userId, req)

    suspend fun deleteUser(userId: Long) = apiService.deleteUser(userId)

    /**
     * A null token goes out as an empty string.
     */
    suspend fun deleteUserDeviceToken(deviceToken: String?) = apiService.deleteUserDeviceToken(deviceToken.orEmpty())
}
