/*
 * Loads the current user's profile and submits subscription purchases for the monetization screen,
 * publishing each outcome as a Resource in its own LiveData. fetchProfileInfo and subscribe follow
 * the same path inside viewModelScope: post a loading state, stop with an error if there is no
 * context or connection, call the repository, then post success with the body or an error built
 * from the error body. Because the two flows write separate holders, running both at once does not
 * overwrite either's state.
 */
package com.raldeto.android.screens.monetization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.MonetizationRepository
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.request.AddProductRequest
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.SubscriptionProductListItem
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.ConnectivityChecker
import com.raldeto.android.utils.Resource
import kotlinx.coroutines.launch
import java.io.IOException

class MonetizationViewModel(private val monetizationRepository: MonetizationRepository) : ViewModel(){

    /**
     * Only fetchProfileInfo writes this holder, and observers read it through
     * getProfileInfoLiveData as a read-only LiveData.
     */
    private val profileInfoLiveData = MutableLiveData<Resource<ProfileInfoV3>>()
    private val subscriptionLiveData = MutableLiveData<Resource<SubscriptionProductListItem>>()

    fun getProfileInfoLiveData(): LiveData<Resource<ProfileInfoV3>> {
        return profileInfoLiveData
    }

    fun fetchProfileInfo() {
        viewModelScope.launch {
            // postValue hands the value to the main thread, so if a later result is posted before
            // that happens, observers may see only the final state and never this loading one.
            profileInfoLiveData.postValue(Resource.loading(null))
            when {
                // A missing application context is reported with the same message as a lost
                // connection, since connectivity cannot be checked without it.
                RaldeTo.context == null -> {
                    profileInfoLiveData.postValue(Resource.error("No internet connection", null))
                }
                !ConnectivityChecker.isConnected(RaldeTo.context!!) -> {
                    profileInfoLiveData.postValue(Resource.error("No internet connection", null))
                }
                else -> {
                    // The user id comes from stored preferences here, whereas subscribe takes it
                    // from its caller.
                    val userId = ProfileInfoPref.getUserId()
                    val response = try {
                        monetizationRepository.getProfileInfo(userId)
                    } catch (e: IOException) {
                        profileInfoLiveData.postValue(Resource.error("No internet connection", null))
                        return@launch
                    }
                    profileInfoLiveData.postValue(if (response.isSuccessful) {
                        Resource.success(response.body())
                    } else {
                        CommonUtils.returnErrResource(response.errorBody())
                    })
                }
            }
        }
    }

    fun getSubscriptionLiveData(): LiveData<Resource<SubscriptionProductListItem>> {
        return subscriptionLiveData
    }

    fun subscribe(userId: Long, request: AddProductRequest) {
        viewModelScope.launch {
            subscriptionLiveData.postValue(Resource.loading(null))
            when {
                RaldeTo.context == null -> {
                    subscriptionLiveData.postValue(Resource.error("No internet connection", null))
                }
                !ConnectivityChecker.isConnected(RaldeTo.context!!) -> {
                    subscriptionLiveData.postValue(Resource.error("No internet connection", null))
                }
                else -> {
                    val response = try {
                        monetizationRepository.subscribe(userId, request)
                    } catch (e: IOException) {
                        subscriptionLiveData.postValue(Resource.error("No internet connection", null))
                        return@launch
                    }
                    // Only a 2xx status counts as success; any other status is turned into an
                    // error Resource by CommonUtils.returnErrResource from the error body.
                    subscriptionLiveData.postValue(if (response.isSuccessful) {
                        Resource.success(response.body())
                    } else {
                        CommonUtils.returnErrResource(response.errorBody())
                    })
                }
            }
        }
    }
}
