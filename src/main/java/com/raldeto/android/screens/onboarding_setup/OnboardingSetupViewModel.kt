/*
 * Drives an onboarding setup screen. On creation it requests the license-type catalogue and the
 * user's profile, then merges both into licenseTypesList so the types the user already holds are
 * flagged active, whichever response arrives first. Every network action follows one path: launch
 * in viewModelScope, post a loading Resource, post an error and stop if there is no context or no
 * connection, otherwise call the repository and post either success or the error built from the
 * error body. Each action writes only its own private MutableLiveData, which the screen reads
 * through a read-only LiveData getter.
 */
package com.raldeto.android.screens.onboarding_setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.OnboardingRepository
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.android.gms.maps.model.LatLng
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.entity.Identity
import com.raldeto.android.data.model.request.AddProductRequest
import com.raldeto.android.data.model.request.ProfileInfoRequestV3
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponse
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.SubscriptionProductList
import com.raldeto.android.data.model.response.SubscriptionProductListItem
import com.raldeto.android.data.model.response.UserLicenseSpecialitiesSetItem
import com.raldeto.android.screens.onboarding_setup.model.AddUserBasicInfoReq
import com.raldeto.android.screens.onboarding_setup.model.UpdateUI
import com.raldeto.android.screens.onboarding_setup.model.UpdateUserLicenseReq
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.ConnectivityChecker
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SingleLiveEvent
import kotlinx.coroutines.launch

class OnboardingSetupViewModel(
    private val repository: OnboardingRepository
) : ViewModel() {

    val updateUiState = SingleLiveEvent<UpdateUI>()

    private val location = SingleLiveEvent<LatLng>()

    private val subscriptionProductItem = MutableLiveData<Resource<SubscriptionProductListItem?>?>()
    private val subscriptionProductList = MutableLiveData<Resource<SubscriptionProductList?>?>()
    private val profileInfo = MutableLiveData<Resource<ProfileInfoV3?>?>()
    private val observedProfileInfo = MutableLiveData<Resource<ProfileInfoV3?>?>()
    private val licenseSpeciality =
        MutableLiveData<Resource<UserLicenseSpecialitiesSetItem?>?>()
    private val licenseTypes = MutableLiveData<Resource<MdUserLicenseTypesResponse?>?>()
    /**
     * Combined list the screen renders: rebuilt whenever the catalogue loads, and its items are
     * then edited in place by markActiveLicenseTypes.
     */
    val licenseTypesList = MediatorLiveData<MutableList<UserLicenseSpecialitiesSetItem>?>()

    private val identity = MutableLiveData<Resource<Identity?>?>()
    /**
     * Read-only view of identity.
     */
    val identityResult: LiveData<Resource<Identity?>?>
        get() = identity

    val firstCount = MutableLiveData<Int?>()
    val flag = MutableLiveData<Boolean?>()

    val secondCount = MutableLiveData<Int>()

    init {
        // Seeds an empty list so observers get a non-null list before either response arrives.
        licenseTypesList.setValue(ArrayList())

        // MediatorLiveData forwards source changes only while it has an active observer, so the
        // merge runs only while something observes licenseTypesList.
        licenseTypesList.addSource(licenseTypes) {
            onLicenseTypesLoaded(it)
        }

        licenseTypesList.addSource(observedProfileInfo) {
            onProfileInfoLoaded(it)
        }

        // The fetches start after both sources are registered, so every value they post reaches
        // the mediator.
        fetchLicenseTypes()
        fetchUserInfo()
    }

    val subscriptionProductListLiveData: LiveData<Resource<SubscriptionProductList?>?>
        get() = subscriptionProductList

    val subscriptionProductItemLiveData: LiveData<Resource<SubscriptionProductListItem?>?>
        get() = subscriptionProductItem

    val profileInfoLiveData: LiveData<Resource<ProfileInfoV3?>?>
        get() = profileInfo

    val licenseSpecialityLiveData: LiveData<Resource<UserLicenseSpecialitiesSetItem?>?>
        get() = licenseSpeciality

    // Marks the license types the user already holds as active and copies their ids.
    private fun markActiveLicenseTypes(
        userliceSet: List<UserLicenseSpecialitiesSetItem>?,
        licenseTypes: MediatorLiveData<MutableList<UserLicenseSpecialitiesSetItem>?>
    ) {
        // Set on any match, so the list is republished only when at least one item was marked.
        var changed = false
        if (userliceSet != null) {
            for (userLicenseTypeItem in userliceSet) {
                val types = licenseTypes.value
                if (types != null) {
                    for ((index, licenseTypeItem) in types.withIndex()) {
                        // Matching is by license_type alone, so every catalogue entry sharing that
                        // type is marked. For example, a held item with license_type 3 and id 42
                        // sets is_active to 1 and id to 42 on the catalogue entry whose
                        // license_type is 3.
                        if (userLicenseTypeItem.license_type ==
                            licenseTypeItem.license_type
                        ) {
                            changed = true
                            licenseTypeItem.is_active = 1
                            licenseTypeItem.id = userLicenseTypeItem.id
                            // The item was already changed in place, so this puts the same object
                            // back at its own index.
                            licenseTypes.value!![index] = licenseTypeItem
                        }
                    }
                }
            }
        }
        if (changed) {
            // Both callers pass licenseTypesList itself, so this re-sets the same list instance,
            // which notifies observers that its items changed.
            licenseTypesList.setValue(licenseTypes.getValue())
        }
    }

    /**
     * Runs for every emission, including loading and error, whose null data makes it a no-op.
     */
    private fun onLicenseTypesLoaded(resource: Resource<MdUserLicenseTypesResponse?>?) {
        val response = resource?.data
        if (!response.isNullOrEmpty()) {
            // A fresh list is built, so any active flags from an earlier profile merge are lost
            // and must be re-applied below.
            val licenseTypesSet = ArrayList<UserLicenseSpecialitiesSetItem>()
            for (item in response) {
                licenseTypesSet.add(
                    UserLicenseSpecialitiesSetItem(
                        item.display_order, item.title, item.id
                    )
                )
                licenseTypesList.setValue(licenseTypesSet)
            }

            // Covers the case where the profile arrived first: its held license types are applied
            // to the newly built catalogue list.
            val userliceSet = observedProfileInfo.value?.data?.userlicensetype_set
            if (!userliceSet.isNullOrEmpty()) {
                markActiveLicenseTypes(userliceSet, licenseTypesList)
            }
        }
    }

    /**
     * Covers the case where the catalogue arrived first. If the list is still empty, nothing
     * matches, and onLicenseTypesLoaded re-applies the profile once the catalogue arrives.
     */
    private fun onProfileInfoLoaded(resource: Resource<ProfileInfoV3?>?) {
        val userliceSet = resource?.data?.userlicensetype_set
        if (!userliceSet.isNullOrEmpty()) {
            markActiveLicenseTypes(userliceSet, licenseTypesList)
        }
    }

    /**
     * Posts to licenseTypes, not licenseTypesList. The catalogue reaches the screen only through
     * the mediator source registered in init.
     */
    private fun fetchLicenseTypes() {
        viewModelScope.launch {
            licenseTypes.postValue(Resource.loading(null))

            val context = RaldeTo.context
            // The check runs before any request, so an offline user gets an immediate error
            // Resource instead of a failed call.
            if (context == null || !ConnectivityChecker.isConnected(context)) {
                licenseTypes.postValue(Resource.error("No internet connection", null))
                return@launch
            }

            val result = repository.getLicenseTypes()

            if (result.isSuccessful) {
                licenseTypes.postValue(Resource.success(result.body()))
            } else {
                // A non-2xx response is turned into an error Resource by CommonUtils from the raw
                // error body.
                licenseTypes.postValue(CommonUtils.returnErrResource(result.errorBody()))
            }
        }
    }

    /**
     * Like fetchLicenseTypes, this writes to the observed source instead of profileInfo.
     * profileInfo holds only results of updateUser.
     */
    private fun fetchUserInfo() {
        viewModelScope.launch {
            observedProfileInfo.postValue(Resource.loading(null))

            val context = RaldeTo.context
            if (context == null || !ConnectivityChecker.isConnected(context)) {
                observedProfileInfo.postValue(Resource.error("No internet connection", null))
                return@launch
            }

            // The request carries the current ID token from AWSMobileClient; the profile request
            // is built from that token string.
            val authToken = AWSMobileClient.getInstance().tokens.idToken.tokenString
            val request = ProfileInfoRequestV3(authToken)
            val result = repository.getProfileInfo(request)

            if (result.isSuccessful) {
                observedProfileInfo.postValue(Resource.success(result.body()))
            } else {
                observedProfileInfo.postValue(CommonUtils.returnErrResource(result.errorBody()))
            }
        }
    }

    /**
     * postValue makes this callable from any thread; the value is applied later on the main
     * thread.
     */
    fun setLocation(location: LatLng) {
        this.location.postValue(location)
    }

    /**
     * On success this publishes the productItem passed in rather than the response body, so
     * observers get back the product the user chose.
     */
    fun subscribe(
        id: Long,
        req: AddProductRequest,
        productItem: SubscriptionProductListItem
    ) {
        viewModelScope.launch {
            subscriptionProductItem.postValue(Resource.loading(null))

            val context = RaldeTo.context
            if (context == null || !ConnectivityChecker.isConnected(context)) {
                subscriptionProductItem.postValue(Resource.error("No internet connection", null))
                return@launch
            }

            val result = repository.subscribe(id, req)

            if (result.isSuccessful) {
                subscriptionProductItem.postValue(Resource.success(productItem))
            } else {
                subscriptionProductItem.postValue(CommonUtils.returnErrResource(result.errorBody()))
            }
        }
    }

    /**
     * The result goes to profileInfo, so observers of profileInfoLiveData see the update outcome,
     * not the initial profile load.
     */
    fun updateUser(id: Long, addUserBasicInfoReq: AddUserBasicInfoReq) {
        viewModelScope.launch {
            profileInfo.postValue(Resource.loading(null))

            val context = RaldeTo.context
            if (context == null || !ConnectivityChecker.isConnected(context)) {
                profileInfo.postValue(Resource.error("No internet connection", null))
                return@launch
            }

            val result = repository.updateUser(id, addUserBasicInfoReq)

            if (result.isSuccessful) {
                profileInfo.postValue(Resource.success(result.body()))
            } else {
                profileInfo.postValue(CommonUtils.returnErrResource(result.errorBody()))
            }
        }
    }

    /**
     * Shares the connectivity and error handling of the other actions; only
     * licenseSpecialityLiveData observers see the result.
     */
    fun updateUserLicenseSpeciality(req: UpdateUserLicenseReq) {
        viewModelScope.launch {
            licenseSpeciality.postValue(Resource.loading(null))

            val context = RaldeTo.context
            if (context == null || !ConnectivityChecker.isConnected(context)) {
                licenseSpeciality.postValue(Resource.error("No internet connection", null))
                return@launch
            }

            val result = repository.updateUserLicenseSpeciality(req)

            if (result.isSuccessful) {
                licenseSpeciality.postValue(Resource.success(result.body()))
            } else {
                licenseSpeciality.postValue(CommonUtils.returnErrResource(result.errorBody()))
            }
        }
    }

    /**
     * Posting null clears the last subscription result; observers of
     * subscriptionProductItemLiveData must accept a null value.
     */
    fun clearSubscriptionResult() {
        subscriptionProductItem.postValue(null)
    }

    /**
     * The page number is passed straight to the repository, and each call replaces the previous
     * page's result in subscriptionProductList.
     */
    fun fetchSubscriptionProductList(page: Int) {
        viewModelScope.launch {
            subscriptionProductList.postValue(Resource.loading(null))

            val context = RaldeTo.context
            if (context == null || !ConnectivityChecker.isConnected(context)) {
                subscriptionProductList.postValue(Resource.error("No internet connection", null))
                return@launch
            }

            val result = repository.getSubscriptionProductList(page)

            if (result.isSuccessful) {
                subscriptionProductList.postValue(Resource.success(result.body()))
            } else {
                subscriptionProductList.postValue(CommonUtils.returnErrResource(result.errorBody()))
            }
        }
    }
}
