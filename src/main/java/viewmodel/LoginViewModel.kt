/*
 * Backs the sign-in and onboarding screens with four LiveData results, each filled by the shared
 * request extension. That extension posts loading, checks NetworkHelper's connectivity, runs one
 * ApiServiceV3 call on viewModelScope and posts the outcome. The two account look-ups share
 * lookUp, where a 404 counts as a success with no body, and they differ only in the LiveData they
 * fill. Screens observe through the getters and post null once they have used a result.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.model.request.ProfileInfoRequestV3
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.onboarding.model.CheckUserExists
import com.raldeto.android.screens.onboarding.model.KycIdentityReq
import com.raldeto.android.utils.NetworkHelper
import com.raldeto.android.utils.Resource

/**
 * Sign-in, sign-up, code and password screens: whether an e-mail or phone number has an account
 * (a 404 is a success without data: no such user), the KYC identity update and the user's profile.
 */
class LoginViewModel(private val apiService: ApiServiceV3, private val networkHelper: NetworkHelper) : ViewModel() {

    /** The look-up before sign-in asks for the password. */
    val authState = MutableLiveData<Resource<CheckUserExists>?>()
    /**
     * Read through both getCheckUserExistsLiveData and checkUserResult, which hand out this same
     * object.
     */
    private val checkUserExists = MutableLiveData<Resource<CheckUserExists>?>()
    private val kycIdentity = MutableLiveData<Resource<ProfileInfoV3>?>()
    private val userDetails = MutableLiveData<Resource<ProfileInfoV3>?>()

    fun requestCode(email: String?, phoneNumber: String?) = lookUp(authState, email, phoneNumber)

    fun checkUserExists(email: String?, phoneNumber: String?) = lookUp(checkUserExists, email, phoneNumber)

    private fun lookUp(result: MutableLiveData<Resource<CheckUserExists>?>, email: String?, phoneNumber: String?) =
        request(networkHelper::isConnected, result, notFoundIsEmpty = true) {
            // A missing e-mail or phone number goes to the API as an empty string, never as null.
            apiService.checkUserExists(email.orEmpty(), phoneNumber.orEmpty())
        }

    fun getCheckUserExistsLiveData(): LiveData<Resource<CheckUserExists>?> = checkUserExists

    fun checkUserResult(): LiveData<Resource<CheckUserExists>?> = checkUserExists

    fun resetCheckUserExists() = checkUserExists.postValue(null)

    fun submitKycIdentity(req: KycIdentityReq) = request(networkHelper::isConnected, kycIdentity) {
        // The user id is read from ProfileInfoPref when the call runs, after the loading post and
        // the connectivity check.
        apiService.kycIdentity(ProfileInfoPref.userId, req)
    }

    fun kycIdentityResult(): LiveData<Resource<ProfileInfoV3>?> = kycIdentity

    fun clearKycIdentityResult() = kycIdentity.postValue(null)

    fun fetchUserDetails() = request(networkHelper::isConnected, userDetails) {
        apiService.profileInfoV3(ProfileInfoRequestV3(ProfileInfoPref.referralCode))
    }

    fun userDetailsResult(): LiveData<Resource<ProfileInfoV3>?> = userDetails

    fun clearUserDetailsResult() = userDetails.postValue(null)
}
