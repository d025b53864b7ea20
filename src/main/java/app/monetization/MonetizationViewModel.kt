/*
 * Runs the subscription and cancellation actions. Each public action launches a coroutine in
 * viewModelScope that calls SubscriptionApi and publishes its progress into its own
 * MutableLiveData, which the UI observes through read-only getters. Every action follows the same
 * steps. It posts a loading Resource, then stops with a "No internet connection" error if there is
 * no app context or no network. Otherwise it posts a success that wraps the response body, or an
 * error built from the error body. The clear methods reset a result to null once the UI has used
 * it, and a separately held CancelProductRequest carries cancel input from one call to the next.
 */
package app.monetization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.request.AddProductRequest
import com.raldeto.android.data.model.request.CancelProductRequest
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.SubscriptionProductListItem
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.monetization.model.CancelReasonTypeResponse
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.Resource
import kotlinx.coroutines.launch
import network.api.SubscriptionApi
import java.io.IOException

/**
 * Requests run in viewModelScope, so any that are still in flight are cancelled when this
 * ViewModel is cleared.
 */
class MonetizationViewModel constructor(
    private val monetizationRepository: SubscriptionApi
) : ViewModel() {

    /**
     * LiveData keeps its latest value and delivers it again to every new observer, so
     * clearSubscribeResult posts null to stop an old success or error from showing a second time.
     * Observers must therefore treat null as nothing to show.
     */
    private val subscribeResult = MutableLiveData<Resource<SubscriptionProductListItem>?>()
    fun clearSubscribeResult() {
        subscribeResult.postValue(null)
    }

    private val cancelResult = MutableLiveData<Resource<SubscriptionProductListItem>?>()
    fun clearCancelResult() {
        cancelResult.postValue(null)
    }
    /**
     * Receives results from subscribeCancelPremium, which calls the same cancel endpoint as
     * subscribeCancel. The separate stream lets observers tell which cancel flow produced a
     * result.
     */
    private val premiumCancelResult = MutableLiveData<Resource<SubscriptionProductListItem>?>()

    fun clearPremiumCancelResult() {
        premiumCancelResult.postValue(null)
    }

    private val profileInfoResult = MutableLiveData<Resource<ProfileInfoV3>?>()
    fun fetchProfileInfo() {
        viewModelScope.launch {
            // postValue hands the value to the main thread asynchronously. If several values are
            // posted before it runs, only the last one reaches observers, so a quick error can
            // replace this loading state before it is ever seen.
            profileInfoResult.postValue(Resource.createLoading(null))
            // A missing app context is reported with the same offline error, because the network
            // check below needs a Context.
            if (RaldeTo.getAppContext() == null) {
                profileInfoResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(RaldeTo.getAppContext()!!)) {
                profileInfoResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            // An IOException thrown during the call, such as a dropped connection, becomes the
            // same offline error and ends the coroutine before any response is read.
            val result = try {
                // userId is read from preferences when the request starts, so changing it later
                // does not affect a fetch that is already running.
                monetizationRepository.getProfileInfo(ProfileInfoPref.userId)
            } catch (e: IOException) {
                profileInfoResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            // Only a 2xx status reaches the success branch. A 404, for example, is turned into an
            // error Resource by CommonUtils.returnErrResource from the raw error body.
            profileInfoResult.postValue(
                if (result.isSuccessful) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }

    /**
     * This is a plain field rather than LiveData. It holds a cancel request set in one step so
     * that a later step can read it back, it lives as long as the ViewModel, and it is null until
     * set.
     */
    private var cancelProductRequest: CancelProductRequest? = null

    fun getCancelProductRequest(): CancelProductRequest? {
        return cancelProductRequest
    }

    fun setCancelProductRequest(cancelProductRequest: CancelProductRequest?) {
        this.cancelProductRequest = cancelProductRequest
    }

    private val cancelReasonTypesResult =
        MutableLiveData<Resource<CancelReasonTypeResponse>?>()

    /**
     * Each getter returns its mutable holder typed as LiveData, so only this class can post
     * values.
     */
    fun getCancelReasonTypes(): LiveData<Resource<CancelReasonTypeResponse>?> {
        return cancelReasonTypesResult

    }

    fun getProfileInfo(): LiveData<Resource<ProfileInfoV3>?> {
        return profileInfoResult

    }

    fun getSubscribeResult(): LiveData<Resource<SubscriptionProductListItem>?> {
        return subscribeResult
    }

    fun getCancelResult(): LiveData<Resource<SubscriptionProductListItem>?> {
        return cancelResult
    }

    fun getPremiumCancelResult(): LiveData<Resource<SubscriptionProductListItem>?> {
        return premiumCancelResult
    }


    /**
     * Loads the premium cancel reason types into cancelReasonTypesResult, using the same loading,
     * offline and success or error steps as fetchProfileInfo.
     */
    fun mdCancelReasonTypes() {
        viewModelScope.launch {
            cancelReasonTypesResult.postValue(Resource.createLoading(null))
            if (RaldeTo.getAppContext() == null) {
                cancelReasonTypesResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(RaldeTo.getAppContext()!!)) {
                cancelReasonTypesResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val result = monetizationRepository.getPremiumCancelReasonTypes()
            cancelReasonTypesResult.postValue(
                if (result.isSuccessful) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }

    /**
     * id and req are passed unchanged to subscribeProduct. The outcome goes to subscribeResult,
     * and an IOException is reported as the offline error.
     */
    fun subscribe(id: Long, req: AddProductRequest) {
        viewModelScope.launch {
            subscribeResult.postValue(Resource.createLoading(null))
            if (RaldeTo.getAppContext() == null) {
                subscribeResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(RaldeTo.getAppContext()!!)) {
                subscribeResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val result = try {
                monetizationRepository.subscribeProduct(id, req)
            } catch (e: IOException) {
                subscribeResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            subscribeResult.postValue(
                if (result.isSuccessful) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }

    /**
     * Posts to cancelResult. Because the last value stays stored, calling clearCancelResult after
     * handling it stops it from being delivered again.
     */
    fun subscribeCancel(id: Long, req: CancelProductRequest) {
        viewModelScope.launch {
            cancelResult.postValue(Resource.createLoading(null))
            if (RaldeTo.getAppContext() == null) {
                cancelResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(RaldeTo.getAppContext()!!)) {
                cancelResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val result = monetizationRepository.cancelSubscription(id, req)
            cancelResult.postValue(
                if (result.isSuccessful) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }

    /**
     * Identical to subscribeCancel except that the outcome lands in premiumCancelResult.
     */
    fun subscribeCancelPremium(id: Long, req: CancelProductRequest) {
        viewModelScope.launch {
            premiumCancelResult.postValue(Resource.createLoading(null))
            if (RaldeTo.getAppContext() == null) {
                premiumCancelResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(RaldeTo.getAppContext()!!)) {
                premiumCancelResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val result = monetizationRepository.cancelSubscription(id, req)
            premiumCancelResult.postValue(
                if (result.isSuccessful) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }

    private val inquiryResult = MutableLiveData<Resource<SubscriptionProductListItem>?>()
    /**
     * Calls subscribeProductAgain with id and req and publishes loading, offline or response state
     * into inquiryResult in the same order as the other actions.
     */
    fun subscribeInquiry(id: Long, req: AddProductRequest) {
        viewModelScope.launch {
            inquiryResult.postValue(Resource.createLoading(null))
            if (RaldeTo.getAppContext() == null) {
                inquiryResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(RaldeTo.getAppContext()!!)) {
                inquiryResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            val result = monetizationRepository.subscribeProductAgain(id, req)
            inquiryResult.postValue(
                if (result.isSuccessful) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }
}
