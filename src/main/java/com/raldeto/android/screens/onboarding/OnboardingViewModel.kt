/*
 * Runs the onboarding network checks: whether an account exists for given credentials, whether
 * this app version is still accepted, and the profile of the user signed in through
 * AWSMobileClient. Each call launches in viewModelScope, posts a loading state, and stops with an
 * error when there is no context or connection. Otherwise it posts success with the response body
 * or an error built from the error body. Results go to three separate holders. The user-exists one
 * is a SingleLiveEvent, which clearUserExist resets by posting null.
 */
package com.raldeto.android.screens.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.OnboardingRepository
import com.amazonaws.mobile.client.AWSMobileClient
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.AppVersionsLatestResponse
import com.raldeto.android.data.model.request.ProfileInfoRequestV3
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.screens.onboarding.model.CheckUserExists
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.ConnectivityChecker
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import java.io.IOException
import viewmodel.SplashViewModel

class OnboardingViewModel(private val onboardingRepository: OnboardingRepository) : ViewModel() {

    /**
     * Besides Resource values, observers of this field can receive null after clearUserExist.
     */
    private val userExistLiveData = SingleLiveEvent<Resource<CheckUserExists>>()

    private val profileInfoLiveData = MutableLiveData<Resource<ProfileInfoV3>>()

    private val appVersionLiveData = MutableLiveData<Resource<AppVersionsLatestResponse>>()

    fun callCheckUserExist(email: String, password: String) {
        viewModelScope.launch {
            userExistLiveData.postValue(Resource.loading(null))

            when {
                // checking internet availability
                RaldeTo.context == null -> {
                    userExistLiveData.postValue(Resource.error("No internet connection", null))
                }
                // The branch above has already handled a null context, so the !! here only runs
                // when a context is present.
                !ConnectivityChecker.isConnected(RaldeTo.context!!) -> {
                    userExistLiveData.postValue(Resource.error("No internet connection", null))
                }
                else -> {
                    try {
                        val response = onboardingRepository.checkUserExist(email, password)
                        // a 404 means the user does not exist, which is not an error here
                        if (response.isSuccessful || response.code() == 404)
                            userExistLiveData.postValue(Resource.success(response.body()))
                        else
                            userExistLiveData.postValue(
                                CommonUtils.returnErrResource(response.errorBody())
                            )
                    } catch (e: IOException) {
                        // Unlike the monetization flows, the exception's own message is shown when
                        // it has one.
                        userExistLiveData.postValue(Resource.error(e.message ?: "Network error", null))
                    }
                }
            }
        }
    }

    fun callValidateAppVersion() {
        viewModelScope.launch {
            appVersionLiveData.postValue(Resource.loading(null))

            when {
                // checking internet availability
                RaldeTo.context == null -> {
                    appVersionLiveData.postValue(Resource.error("No internet connection", null))
                }
                !ConnectivityChecker.isConnected(RaldeTo.context!!) -> {
                    appVersionLiveData.postValue(Resource.error("No internet connection", null))
                }
                else -> {
                    // The platform and this build's version, as the splash sends them.
                    val response = onboardingRepository.validateAppVersion(
                        SplashViewModel.ANDROID_OS, SplashViewModel.APP_VERSION
                    )
                    // Only a 2xx status counts as success here; every other status, 404 included,
                    // goes through CommonUtils.returnErrResource.
                    appVersionLiveData.postValue(
                        if (response.isSuccessful)
                            Resource.success(response.body())
                        else
                            CommonUtils.returnErrResource(response.errorBody())
                    )
                }
            }
        }
    }

    fun clearUserExist() {
        // This replaces the held result with null. As a postValue, it lands on the main thread and
        // overrides any value posted but not yet dispatched.
        userExistLiveData.postValue(null)
    }

    fun getAppVersionLiveData(): LiveData<Resource<AppVersionsLatestResponse>> {
        return appVersionLiveData
    }

    /**
     * Unlike the other getters, this returns the concrete SingleLiveEvent type rather than
     * LiveData.
     */
    fun getUserExistLiveData(): SingleLiveEvent<Resource<CheckUserExists>> {
        return userExistLiveData
    }

    fun getProfileInfoLiveData(): LiveData<Resource<ProfileInfoV3>> {
        return profileInfoLiveData
    }

    fun getUserInfo() {
        viewModelScope.launch {
            profileInfoLiveData.postValue(Resource.loading(null))
            when {
                // checking internet availability
                RaldeTo.context == null -> {
                    profileInfoLiveData.postValue(Resource.error("No internet connection", null))
                }
                !ConnectivityChecker.isConnected(RaldeTo.context!!) -> {
                    profileInfoLiveData.postValue(Resource.error("No internet connection", null))
                }
                else -> {
                    // The ID token of the current AWS session is sent as the request credential,
                    // so the profile is looked up by that token rather than by a stored user id.
                    val awsCredential = AWSMobileClient.getInstance().tokens.idToken.tokenString
                    val response = onboardingRepository.getProfileInfo(ProfileInfoRequestV3(awsCredential))
                    profileInfoLiveData.postValue(
                        if (response.isSuccessful)
                            Resource.success(response.body())
                        else
                            CommonUtils.returnErrResource(response.errorBody())
                    )
                }
            }
        }
    }
}
