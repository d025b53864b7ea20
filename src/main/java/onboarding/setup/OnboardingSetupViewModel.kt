/*
 * Drives the onboarding setup screens, issuing each backend call through OnboardingRepository on
 * viewModelScope and publishing progress and outcome as Resource values in LiveData that the UI
 * observes. Every request method posts a loading state first, then a success or error built from
 * the HTTP response, or a "No internet connection" error when there is no app context or no
 * network. The license-type list and the user's profile feed one MediatorLiveData, which marks the
 * license types the user already holds. Construction immediately starts fetches for both, so the
 * merged list fills in without any UI call.
 */
package onboarding.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.entity.Identity
import com.raldeto.android.data.model.request.ProfileInfoRequestV3
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponse
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.SubscriptionProductListItem
import com.raldeto.android.data.model.response.UserLicenseSpecialitiesSetItem
import com.raldeto.android.data.model.response.UserModule
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.onboarding.model.CheckUserExists
import com.raldeto.android.screens.onboarding_setup.model.KycFieldsReq
import com.raldeto.android.screens.onboarding_setup.model.UpdateUI
import com.raldeto.android.screens.onboarding_setup.model.UpdateUserModuleReq
import com.raldeto.android.screens.profile.model.UserAccountResponse
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SingleLiveEvent
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import repository.OnboardingRepository

/**
 * Holds all onboarding request state as separate LiveData fields, one per request, so each screen
 * observes only the result it cares about.
 */
class OnboardingSetupViewModel(private val onboardingRepository: OnboardingRepository) : ViewModel() {

    private val updateUi = SingleLiveEvent<UpdateUI>()
    private val loading = MutableLiveData<Boolean>()


    private val profileInfo = MutableLiveData<Resource<ProfileInfoV3>>()
    private val licenseTypes = MutableLiveData<Resource<MdUserLicenseTypesResponse>>()
    private val licenseSpecialities = MutableLiveData<Resource<UserLicenseSpecialitiesSetItem>>()

    /**
     * The full license-type list with the user's own entries marked active; it is rebuilt from
     * licenseTypes and patched whenever profileInfo delivers data.
     */
    private val licenseSpecialitiesList = MediatorLiveData<List<UserLicenseSpecialitiesSetItem>>()

    /**
     * Kotlin runs initializers in declaration order, so this block runs before the fields declared
     * below it exist; the two fetch calls at its end must touch only licenseTypes and profileInfo,
     * which are declared above.
     */
    init {
        // Starts with an empty mutable list so the merge below always has a non-null list it can
        // cast to MutableList and index into.
        licenseSpecialitiesList.value = ArrayList()

        // Loading and error resources carry null data and are skipped, so the previous list stays
        // in place until a successful response arrives.
        licenseSpecialitiesList.addSource(licenseTypes) { resource ->
            val list = resource?.data
            if (!list.isNullOrEmpty()) {

                val newList = ArrayList<UserLicenseSpecialitiesSetItem>()
                for (item in list) {
                    val newItem = UserLicenseSpecialitiesSetItem(
                        item.display_order,
                        item.title,
                        item.id
                    )
                    newList.add(newItem)
                    licenseSpecialitiesList.value = newList
                }

                // The two responses can arrive in either order, so the merge runs on both paths.
                // If the profile comes first, its merge finds no matches in the empty list, and
                // this call applies the marks once the types arrive.
                if (profileInfo.value?.data?.userlicensetype_set != null && !profileInfo.value?.data?.userlicensetype_set.isNullOrEmpty()) {
                    mergeLicenseSpecialities(profileInfo.value?.data?.userlicensetype_set,licenseSpecialitiesList)
                }
            }
        }


        // A null value posted by clearProfileInfo, or a profile with an empty license set, leaves
        // the list unchanged.
        licenseSpecialitiesList.addSource(profileInfo) { resource ->
            if (!resource?.data?.userlicensetype_set.isNullOrEmpty()) {
                mergeLicenseSpecialities(resource?.data?.userlicensetype_set,licenseSpecialitiesList)
            }
        }
        
        mdUserLicenseTypes()
        getProfileInfo(null)
    }

    private val location = SingleLiveEvent<LatLng>()
    private val subscriptionProducts = MutableLiveData<Resource<SubscriptionProductListItem>>()
    private val updateUserResult = MutableLiveData<Resource<ProfileInfoV3>>()
    private val userExists = SingleLiveEvent<Resource<CheckUserExists>>()
    private val userAccount = SingleLiveEvent<Resource<UserAccountResponse>>()
    private val profileInfoRefresh = MutableLiveData<Resource<ProfileInfoV3>>()
    private val kycFieldsResult = MutableLiveData<Resource<ProfileInfoV3>>()

    private val identity = MutableLiveData<Resource<Identity>>()

    // marks the license types the user already has as active in the full list
    private fun mergeLicenseSpecialities(userlicensetype_set: List<UserLicenseSpecialitiesSetItem>?, licenseSpecialitiesList:MediatorLiveData<List<UserLicenseSpecialitiesSetItem>>) {

        // Observers are notified only when at least one entry matched, which avoids a redundant
        // emission.
        var isChangeData = false

        // Compares every user entry with every list entry by license_type. Matching items are
        // changed in place: is_active is set to 1 and the item takes the user's record id. For
        // example, a user set holding license_type 3 against a list with types 1, 2 and 3 updates
        // only the third item and emits once. No item is ever switched back to inactive here.
        userlicensetype_set?.forEach { pItem ->
            licenseSpecialitiesList.value?.forEachIndexed { index, mItem ->
                if (pItem.license_type == mItem.license_type) {
                    isChangeData = true
                    mItem.is_active = 1
                    mItem.id = pItem.id
                    (licenseSpecialitiesList.value as MutableList<UserLicenseSpecialitiesSetItem>)[index] = mItem
                }
            }
        }

        // The parameter hides the field, so "this." is needed to reassign the field's own value
        // and trigger observers.
        if (isChangeData) this.licenseSpecialitiesList.value = licenseSpecialitiesList.value
    }

    private val selectedModule = MutableLiveData<Int>()
    private val deviceTokenDeleteResult = MutableLiveData<Resource<Any>>()
    private val userDeleteResult = MutableLiveData<Resource<Any>>()

    private val retryCount = MutableLiveData<Int>()

    /**
     * Uses postValue, so it may be called from a background thread.
     */
    fun setLocation(location: LatLng) {
        this.location.postValue(location)
    }

    /**
     * Shows the request pattern used throughout this class: post loading, check for an app context
     * and a network, await the repository call, then post either the body wrapped as success or
     * the error body converted by CommonUtils. A missing context is reported with the same "No
     * internet connection" error as a missing network.
     */
    private fun mdUserLicenseTypes() {
        viewModelScope.launch {

            licenseTypes.postValue(Resource.createLoading(null))

            RaldeTo.getAppContext()?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    val response = onboardingRepository.fetchLicenseTypes()
                    licenseTypes.postValue(
                        if (response.isSuccessful) {
                            Resource.createSuccess(response.body())
                        } else
                            CommonUtils.returnErrResource(response.errorBody())
                    )
                } else
                    licenseTypes.postValue(Resource.createError("No internet connection", null))
            } ?: run {
                licenseTypes.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    fun getLicenseSpecialitiesLive(): LiveData<Resource<UserLicenseSpecialitiesSetItem>> =
        licenseSpecialities

    /**
     * Sends the KYC fields for the given user and publishes the updated profile returned by the
     * server in kycFieldsResult.
     */
    fun kycFieldsUpdate(userId: Long, kycFieldsReq: KycFieldsReq) {
        viewModelScope.launch {

            kycFieldsResult.postValue(Resource.createLoading(null))

            RaldeTo.getAppContext()?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    val response = onboardingRepository.updateKycFields(userId, kycFieldsReq)
                    kycFieldsResult.postValue(
                        if (response.isSuccessful) {
                            Resource.createSuccess(response.body())
                        } else
                            CommonUtils.returnErrResource(response.errorBody())
                    )
                } else
                    kycFieldsResult.postValue(Resource.createError("No internet connection", null))
            } ?: run {
                kycFieldsResult.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * Marks which module the user opened. STYLIST sets only the stylist flag, and any other value
     * sets only the host flag, leaving the other flag null. The user id comes from
     * ProfileInfoPref, not from the caller.
     */
    fun updateUser(module: Int) {
        viewModelScope.launch {

            updateUserResult.postValue(Resource.createLoading(null))

            RaldeTo.getAppContext()?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    val request = if (module == UserModule.STYLIST.value)
                        UpdateUserModuleReq(is_stylist_module_clicked = true, is_host_module_clicked = null)
                    else
                        UpdateUserModuleReq(is_stylist_module_clicked = null, is_host_module_clicked = true)
                    val userId = ProfileInfoPref.userId
                    val response = onboardingRepository.updateUser(userId, request)
                    updateUserResult.postValue(
                        if (response.isSuccessful) {
                            Resource.createSuccess(response.body())
                        } else
                            CommonUtils.returnErrResource(response.errorBody())
                    )
                } else
                    updateUserResult.postValue(Resource.createError("No internet connection", null))
            } ?: run {
                updateUserResult.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * Either phone or email may be null; both are passed through to the repository as given.
     */
    fun callCheckUserExist(phone: String?, email: String?) {
        viewModelScope.launch {

            userExists.postValue(Resource.createLoading(null))

            RaldeTo.getAppContext()?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    val response = onboardingRepository.checkUserExists(phone, email)
                    // Retrofit returns a null body() for non-2xx responses, so a 404 reaches
                    // observers as a success whose data is null.
                    val result =
                        if (response.isSuccessful || response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            // even if not-found occurs, this response is expected, so pass
                            // the data as success
                            Resource.createSuccess(response.body())
                        } else
                            CommonUtils.returnErrResource(response.errorBody())
                    userExists.postValue(result)

                } else
                    userExists.postValue(Resource.createError("No internet connection", null))
            } ?: run {
                userExists.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * The clear methods post null rather than a Resource, so observers must handle a null value.
     * They are used to keep a result that was already handled from being acted on again.
     */
    fun clearUserAccount() {
        userAccount.postValue(null)
    }

    fun clearKycFieldsResult() {
        kycFieldsResult.postValue(null)
    }

    /**
     * Clearing the profile also reaches the mediator source, which ignores null and keeps the
     * current list and its marks.
     */
    fun clearProfileInfo() {
        profileInfo.postValue(null)
    }

    fun clearUpdateUserResult() {
        updateUserResult.postValue(null)
    }

    /**
     * Publishes the outcome in userDeleteResult, with any response body treated as untyped data.
     */
    fun deleteUser(userId: Long) {
        viewModelScope.launch {

            userDeleteResult.postValue(Resource.createLoading(null))

            RaldeTo.getAppContext()?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    val response = onboardingRepository.deleteUser(userId)
                    userDeleteResult.postValue(
                        if (response.isSuccessful)
                            Resource.createSuccess(response.body())
                        else
                            CommonUtils.returnErrResource(response.errorBody())
                    )
                } else
                    userDeleteResult.postValue(Resource.createError("No internet connection", null))
            } ?: run {
                userDeleteResult.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    /**
     * A null token is forwarded to the repository as is.
     */
    fun deleteUserDeviceToken(deviceToken: String?) {
        viewModelScope.launch {

            deviceTokenDeleteResult.postValue(Resource.createLoading(null))

            RaldeTo.getAppContext()?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    val response = onboardingRepository.deleteUserDeviceToken(deviceToken)
                    deviceTokenDeleteResult.postValue(
                        if (response.isSuccessful)
                            Resource.createSuccess(response.body())
                        else
                            CommonUtils.returnErrResource(response.errorBody())
                    )
                } else
                    deviceTokenDeleteResult.postValue(Resource.createError("No internet connection", null))
            } ?: run {
                deviceTokenDeleteResult.postValue(Resource.createError("No internet connection", null))
            }

        }
    }

    fun getCheckUserExistsResult(): SingleLiveEvent<Resource<CheckUserExists>> = userExists
    fun getDeviceTokenDeleteLive(): LiveData<Resource<Any>> = deviceTokenDeleteResult
    fun getUserDeleteLive(): LiveData<Resource<Any>> = userDeleteResult
    fun getKycFieldsLive(): LiveData<Resource<ProfileInfoV3>> = kycFieldsResult

    /**
     * Returns the mediator itself instead of a read-only LiveData view.
     */
    fun getLicenseSpecialitiesList(): MediatorLiveData<List<UserLicenseSpecialitiesSetItem>> = licenseSpecialitiesList

    fun getProfileInfoLive(): LiveData<Resource<ProfileInfoV3>> = profileInfo

    /**
     * The caller's identityTypeUpdated value is written onto the response body before it is
     * wrapped, so observers can tell which identity type prompted the refresh. The call from init
     * passes null. The request carries the referral code stored in ProfileInfoPref. A successful
     * post here also re-runs the license merge through the mediator.
     */
    fun getProfileInfo(identityTypeUpdated: String?) {
        viewModelScope.launch {

            profileInfo.postValue(Resource.createLoading(null))

            RaldeTo.getAppContext()?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    val request = ProfileInfoRequestV3(ProfileInfoPref.referralCode)
                    val response = onboardingRepository.fetchProfileInfo(request)
                    profileInfo.postValue(
                        if (response.isSuccessful) {
                            response.body()?.identity_type_updated = identityTypeUpdated
                            Resource.createSuccess(response.body())
                        } else
                            CommonUtils.returnErrResource(response.errorBody())
                    )
                } else
                    profileInfo.postValue(Resource.createError("No internet connection", null))
            } ?: run {
                profileInfo.postValue(Resource.createError("No internet connection", null))
            }
        }
    }

    /**
     * Emits the profile returned after updateUser, or null after clearUpdateUserResult.
     */
    fun getUpdateUserLive(): LiveData<Resource<ProfileInfoV3>> = updateUserResult

}
