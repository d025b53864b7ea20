package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raldeto.android.data.api.ApiServiceV3
import com.raldeto.android.data.model.AppVersionsLatestResponse
import com.raldeto.android.data.model.request.ProfileInfoRequestV3
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.onboarding.model.KycIdentityReq
import com.raldeto.android.utils.NetworkHelper
import com.raldeto.android.utils.Resource

/** The start checks of the splash screen: app version, the signed-in user's profile, KYC identity. */
class SplashViewModel(private val apiService: ApiServiceV3, private val networkHelper: NetworkHelper) : ViewModel() {

    private val appVersionResponse = MutableLiveData<Resource<AppVersionsLatestResponse>?>()
    private val profileResponse = MutableLiveData<Resource<ProfileInfoV3>?>()
    private val kycIdentityResponse = MutableLiveData<Resource<ProfileInfoV3>?>()

    fun getAppVersionResponse(): LiveData<Resource<AppVersionsLatestResponse>?> = appVersionResponse

    fun getProfileResponse(): LiveData<Resource<ProfileInfoV3>?> = profileResponse

    fun getKycIdentityResponse(): LiveData<Resource<ProfileInfoV3>?> = kycIdentityResponse

    fun fetchLatestAppVersion() = request(networkHelper::isConnected, appVersionResponse) {
        apiService.appVersionsLatest(ANDROID_OS, APP_VERSION)
    }

    /** The profile of the ID token's holder, created on the first sign-in, with any referral code. */
    fun fetchProfile() = request(networkHelper::isConnected, profileResponse) {
        apiService.profileInfoV3(ProfileInfoRequestV3(ProfileInfoPref.referralCode))
    }

    fun updateKycIdentity(payload: KycIdentityReq) = request(networkHelper::isConnected, kycIdentityResponse) {
        apiService.kycIdentity(ProfileInfoPref.userId, payload)
    }

    fun clearProfileResponse() = profileResponse.postValue(null)

    fun clearKycIdentityResponse() = kycIdentityResponse.postValue(null)

    companion object {
        /** The os the version check sends for Android, and this build's version. */
        const val ANDROID_OS = 2
        const val APP_VERSION = "7.7.3"
    }
}
