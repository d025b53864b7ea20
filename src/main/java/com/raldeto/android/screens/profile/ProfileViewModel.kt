/*
 * Backs the profile, account, license, education, review and search screens by running each
 * repository call in viewModelScope and publishing its outcome into one dedicated LiveData holder
 * per result. Each request method follows the same path: post Loading, check connectivity, call
 * ProfileRepository, then post either Success with the response body or the error Resource that
 * CommonUtils.returnErrResource builds from the error body. Two connectivity checks are in use:
 * the injected NetworkHelper in some methods, and the application context plus NetworkUtils in
 * others. Both report failure with the same message. Screens observe a holder through its getter
 * and trigger the matching fetch or save method. They call the matching clear method to reset that
 * holder to null, so a re-attached observer receives null instead of the last result.
 */
package com.raldeto.android.screens.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.base.BaseResponse
import com.raldeto.android.data.model.entity.Identity
import com.raldeto.android.data.model.request.ProfileInfoRequestV3
import com.raldeto.android.data.model.response.MdUserLicenseTypesResponse
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.data.model.response.SubscriptionProductList
import com.raldeto.android.data.model.response.SubscriptionProductListItem
import com.raldeto.android.data.model.response.UserLicenseSpecialitiesSetItem
import com.raldeto.android.data.model.response.UserModule
import com.raldeto.android.data.pref.ProfileInfoPref
import com.raldeto.android.screens.booking.model.EphemeralKeyResponse
import com.raldeto.android.screens.home.model.Filters
import com.raldeto.android.screens.home.model.SearchResponse
import com.raldeto.android.screens.listing_detail.model.ListingReviewResponse
import com.raldeto.android.screens.onboarding.model.CheckUserExists
import com.raldeto.android.screens.onboarding_setup.model.AddLicenseRequestV3
import com.raldeto.android.screens.onboarding_setup.model.UpdateUserModuleReq
import com.raldeto.android.screens.profile.model.AddFeedbackRequest
import com.raldeto.android.screens.profile.model.Detail
import com.raldeto.android.screens.profile.model.MdDesignationResponse
import com.raldeto.android.screens.profile.model.MdUserExperienceResponse
import com.raldeto.android.screens.profile.model.UserAccountResponse
import com.raldeto.android.screens.profile.model.UserEducationV3
import com.raldeto.android.screens.profile.model.UserStylistPhotosSetItem
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.NetworkHelper
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.Resource
import com.raldeto.android.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import network.api.ProfileRepository

/**
 * Keeps no data beyond the holders below. The user is identified either by ProfileInfoPref.userId
 * or by an id the caller passes in. Because the holders live as long as the ViewModel, posted
 * results survive configuration changes until a clear method or a new request replaces them.
 */
class ProfileViewModel(private val profileRepository: ProfileRepository,
    private val networkHelper: NetworkHelper) : ViewModel() {

    /**
     * getUserReviews fills this holder with one page at a time. Each page replaces the previous
     * value, so a screen that shows several pages has to accumulate them itself.
     */
    private val listingReviews = SingleLiveEvent<Resource<ListingReviewResponse>>()

    fun getListingReviews(): SingleLiveEvent<Resource<ListingReviewResponse>> {
        return listingReviews
    }

    /**
     * No method in this class writes this holder. getUserRoleType hands out the mutable instance,
     * so screens both set and read the role string through it.
     */
    private val userRoleType = MutableLiveData<String>()
    /**
     * Filled only by fetchProfileInfo, for the stored user id.
     */
    private val ownProfileInfo = MutableLiveData<Resource<ProfileInfoV3>>()
    /**
     * Filled only by fetchProfileInfoByIdentityType. It is kept apart from ownProfileInfo and
     * otherUserProfile, so the three profile requests never overwrite each other.
     */
    private val userProfileInfo = MutableLiveData<Resource<ProfileInfoV3>>()
    /**
     * Receives the server's response to uploadUserStylistPhoto.
     */
    private val stylistPhotos = MutableLiveData<Resource<UserStylistPhotosSetItem>>()
    private val licenseTypes = MutableLiveData<Resource<MdUserLicenseTypesResponse>>()
    /**
     * Receives the result of addLicense. updateLicense posts to updatedLicense instead, so an add
     * and an update report through different holders.
     */
    private val licenseSpecialities = MutableLiveData<Resource<UserLicenseSpecialitiesSetItem>>()
    private val updatedLicense = MutableLiveData<Resource<UserLicenseSpecialitiesSetItem>>()
    private val designations = MutableLiveData<Resource<MdDesignationResponse>>()
    /**
     * Receives the result of addUserEducation. Education edits go to updatedEducation.
     */
    private val educations = MutableLiveData<Resource<UserEducationV3>>()
    private val updatedEducation = MutableLiveData<Resource<UserEducationV3>>()
    /**
     * Fed by saveUserDetails. savedUserImage below is fed by the same endpoint, but only through
     * saveUserImage.
     */
    private val savedUserDetails = MutableLiveData<Resource<ProfileInfoV3>>()

    private val savedUserImage = MutableLiveData<Resource<ProfileInfoV3>>()

    private val licenseExpirations = MutableLiveData<Resource<MdUserExperienceResponse>>()
    private val subscriptionProduct = MutableLiveData<Resource<SubscriptionProductListItem>>()
    private val subscriptionProducts = MutableLiveData<Resource<SubscriptionProductList>>()
    /**
     * Holds the result of fetchUserBilling.
     */
    private val ephemeralKey = MutableLiveData<Resource<EphemeralKeyResponse>>()
    private val feedbackResult = MutableLiveData<Resource<Any>>()
    private val accountDetails = SingleLiveEvent<Resource<UserAccountResponse>>()
    private val baseResponse = MutableLiveData<Resource<BaseResponse<Boolean>>>()
    private val deviceTokenResult = MutableLiveData<Resource<Any>>()
    private val deleteUserResult = MutableLiveData<Resource<Any>>()
    /**
     * On success this carries an Identity built from the requested photo id, not from the response
     * body.
     */
    private val stylistPhotoDelete = MutableLiveData<Resource<Identity>>()
    private val userExistence = SingleLiveEvent<Resource<CheckUserExists>>()
    private val otherUserProfile = MutableLiveData<Resource<ProfileInfoV3>>()
    private val searchResults = MutableLiveData<Resource<SearchResponse>>()
    private val onboardingLink = MutableLiveData<Resource<Detail>>()
    /**
     * Filled only by updateUserModule, for the stored user id.
     */
    private val userModuleProfile = MutableLiveData<Resource<ProfileInfoV3>>()

    fun addLicense(addLicenseRequest: AddLicenseRequestV3) {
        viewModelScope.launch {
            // postValue only schedules delivery on the main thread, and LiveData delivers just the
            // last of several pending posts. When the offline error follows immediately, observers
            // can therefore see only the error and never this Loading state.
            licenseSpecialities.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                licenseSpecialities.postValue(Resource.createError("No internet connection", null))
            } else {
                // The suspend call runs in viewModelScope, so the coroutine is cancelled when the
                // ViewModel is cleared.
                val response = profileRepository.addLicense(addLicenseRequest)
                // A non-2xx response goes to CommonUtils.returnErrResource with the raw error
                // body. A 2xx response whose body() is null still becomes Success, with null data.
                licenseSpecialities.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * Chooses the endpoint by role. "Host" in any letter case, e.g. "host" or "HOST", calls
     * fetchHostUserReviews. Any other value calls fetchUserReviews. The page number is forwarded
     * unchanged, and both paths post into the same listingReviews holder.
     */
    fun getUserReviews(userRoleType: String, publicId: String, page : Int) {
        viewModelScope.launch {
            listingReviews.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                listingReviews.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = if (userRoleType.equals("Host",ignoreCase = true)){
                    profileRepository.fetchHostUserReviews(publicId, page = page)
                }else{
                    profileRepository.fetchUserReviews(publicId, page = page)
                }
                listingReviews.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * Adds one education entry and posts the server's copy into educations. clearEducations resets
     * that holder to null.
     */
    fun addUserEducation(addEducationRequest: UserEducationV3) {
        viewModelScope.launch {
            educations.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                educations.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.addUserEducation(addEducationRequest)
                educations.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * userId selects the profile the server updates. The full ProfileInfoV3 it returns is posted
     * to savedUserDetails.
     */
    fun saveUserDetails(userId: Long, saveUserDetailsRequest: ProfileInfoV3) {
        viewModelScope.launch {
            savedUserDetails.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                savedUserDetails.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.saveUserDetails(userId, saveUserDetailsRequest)
                savedUserDetails.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * Each failed check returns from the launch block at once. In that case the repository is
     * never called and exactly one error follows Loading.
     */
    fun callAddFeedback(req: AddFeedbackRequest) {
        viewModelScope.launch {
            feedbackResult.postValue(Resource.createLoading(null))
            // guard against uninitialized AppContext & no connectivity
            val ctx = RaldeTo.getAppContext()
            // A missing application context is reported with the same message as a lost
            // connection, so observers cannot tell the two cases apart.
            if (ctx == null) {
                feedbackResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                feedbackResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val response = profileRepository.addFeedback(req)

            // Success carries whatever body the endpoint returned, typed only as Any.
            feedbackResult.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
        }
    }

    /**
     * Sends the same repository request as saveUserDetails but posts to savedUserImage. An image
     * save and a details save running at the same time are therefore reported to different
     * observers.
     */
    fun saveUserImage(userId: Long, saveUserDetailsRequest: ProfileInfoV3) {
        viewModelScope.launch {
            savedUserImage.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                savedUserImage.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.saveUserDetails(userId, saveUserDetailsRequest)
                savedUserImage.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * type and value are passed to the repository unchecked, nulls included.
     */
    fun callCheckUserExist(type : String?, value : String?) {
        viewModelScope.launch {
            userExistence.postValue(Resource.createLoading(null))
            // guard against uninitialized AppContext & no connectivity
            val ctx = RaldeTo.getAppContext()
            if (ctx == null) {
                userExistence.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                userExistence.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val response = profileRepository.checkUserExist(type, value)

            // treat 404 as a successful lookup
            if (response.isSuccessful || response.code() == 404) {
                // For a 404, the body() of a Retrofit-style response is null, so this Success
                // carries null data. Observers must handle a null CheckUserExists as well as a
                // filled one.
                userExistence.postValue(Resource.createSuccess(response.body()))
            } else {
                // Any other failure code, such as 500, becomes the error Resource.
                userExistence.postValue(CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * userId selects whose license the server updates. The result goes to updatedLicense, which
     * clearUpdatedLicense resets.
     */
    fun updateLicense(userId: Long, updateLicenseRequest: UserLicenseSpecialitiesSetItem) {
        viewModelScope.launch {
            updatedLicense.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                updatedLicense.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.updateLicense(userId, updateLicenseRequest)
                updatedLicense.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * Posts null rather than a Resource, so observers of getOnboardingLink must skip null. A fetch
     * that completes after this call overwrites the null.
     */
    fun clearOnboardingLink() {
        onboardingLink.postValue(null)
    }

    /**
     * The request alone identifies the entry to change, since no user id is passed. The result
     * lands in updatedEducation.
     */
    fun updateUserEducation(updateEducationRequest: UserEducationV3) {
        viewModelScope.launch {
            updatedEducation.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                updatedEducation.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.updateUserEducation(updateEducationRequest)
                updatedEducation.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * Resets the holder that addLicense fills. A pending addLicense result posted later replaces
     * this null.
     */
    fun clearLicenseSpecialities() {
        licenseSpecialities.postValue(null)
    }

    fun updateUserModule(userModuleType : Int) {
        viewModelScope.launch {
            userModuleProfile.postValue(Resource.createLoading(null))
            // guard against uninitialized AppContext & no connectivity
            val ctx = RaldeTo.getAppContext()
            if (ctx == null) {
                userModuleProfile.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                userModuleProfile.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            // Sets only one flag and leaves the other null. A type equal to
            // UserModule.STYLIST.value yields stylist true and host null. Every other integer,
            // including one that matches no module, yields stylist null and host true.
            val request = if (userModuleType == UserModule.STYLIST.value) UpdateUserModuleReq(is_stylist_module_clicked = true, is_host_module_clicked = null)
            else UpdateUserModuleReq(is_stylist_module_clicked = null, is_host_module_clicked = true)

            // Always targets the stored ProfileInfoPref.userId, so this method cannot update
            // another user.
            val response = profileRepository.updateUserModule(ProfileInfoPref.userId, request)
            userModuleProfile.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
        }
    }

    /**
     * The photo item is sent as given, and the server's copy is posted to stylistPhotos.
     */
    fun uploadUserStylistPhoto(userStylistPhoto : UserStylistPhotosSetItem) {
        viewModelScope.launch {
            stylistPhotos.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                stylistPhotos.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.uploadUserStylistPhoto(userStylistPhoto)
                stylistPhotos.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * userId selects whose billing data is fetched. The response, typed EphemeralKeyResponse, is
     * read through getEphemeralKey.
     */
    fun fetchUserBilling(userId : Long) {
        viewModelScope.launch {
            ephemeralKey.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                ephemeralKey.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.fetchUserBilling(userId)
                ephemeralKey.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }


    /**
     * Like every clear method here, this posts null into one holder, and each observer of that
     * holder receives the null and has to ignore it.
     */
    fun clearAccountDetails() {
        accountDetails.postValue(null)
    }

    /**
     * Resets the holder that fetchSearchPage fills.
     */
    fun clearSearchResults() {
        searchResults.postValue(null)
    }

    /**
     * Resets the result of saveUserDetails. It does not touch savedUserImage, which has its own
     * clear method.
     */
    fun clearSavedUserDetails() {
        savedUserDetails.postValue(null)
    }

    fun clearUpdatedLicense() {
        updatedLicense.postValue(null)
    }

    fun clearUpdatedEducation() {
        updatedEducation.postValue(null)
    }

    /**
     * Resets the result of updateUserModule.
     */
    fun clearUserModuleProfile() {
        userModuleProfile.postValue(null)
    }

    fun clearEducations() {
        educations.postValue(null)
    }

    fun clearSavedUserImage() {
        savedUserImage.postValue(null)
    }

    /**
     * Resets the holder that getUserReviews fills page by page.
     */
    fun clearListingReviews() {
        listingReviews.postValue(null)
    }

    /**
     * Deletes the account whose id the caller passes. Nothing here compares that id with
     * ProfileInfoPref.userId.
     */
    fun deleteUser(userId: Long) {
        viewModelScope.launch {
            deleteUserResult.postValue(Resource.createLoading(null))
            // guard against uninitialized AppContext or no connectivity
            val ctx = RaldeTo.getAppContext()
            if (ctx == null) {
                deleteUserResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                deleteUserResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val response = profileRepository.deleteUser(userId)
            // The result is typed Any and is read through getDeleteUserResult.
            deleteUserResult.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
        }
    }

    /**
     * A null token is forwarded to the repository as it is. The result goes to deviceTokenResult.
     */
    fun deleteUserDeviceToken(deviceToken: String?) {
        viewModelScope.launch {
            deviceTokenResult.postValue(Resource.createLoading(null))
            // guard against uninitialized AppContext or no connectivity
            val ctx = RaldeTo.getAppContext()
            if (ctx == null) {
                deviceTokenResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                deviceTokenResult.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val response = profileRepository.deleteUserDeviceToken(deviceToken)
            deviceTokenResult.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
        }
    }

    /** [userName] confirmed its login email: this device's token is deleted first (AccountFragment then deletes the account). */
    fun verifyLoginEmail(userName: String) = deleteUserDeviceToken(RaldeTo.getDeviceId())

    /**
     * Uses the same context and connectivity checks as deleteUser before calling the repository.
     */
    fun deleteUserStylistPhoto(id: Long) {
        viewModelScope.launch {
            stylistPhotoDelete.postValue(Resource.createLoading(null))
            // guard against uninitialized AppContext & no connectivity
            val ctx = RaldeTo.getAppContext()
            if (ctx == null) {
                stylistPhotoDelete.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                stylistPhotoDelete.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val response = profileRepository.deleteUserStylistPhoto(id)
            // The response body is ignored on success. Posting the requested id lets the observer
            // remove the matching photo without reading a body.
            if (response.isSuccessful) {
                // wrap the deleted id in an Identity and post Success
                val identity = Identity(id)
                stylistPhotoDelete.postValue(Resource.createSuccess(identity))
            } else {
                stylistPhotoDelete.postValue(CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * Uses the same repository call as fetchProfileInfo, but with a caller-given id and a separate
     * holder, so viewing another profile leaves ownProfileInfo untouched.
     */
    fun fetchOtherUserProfile(userId : Long) {
        viewModelScope.launch {
            otherUserProfile.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                otherUserProfile.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.fetchProfileInfo(userId)
                otherUserProfile.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * Takes no argument: the id comes from ProfileInfoPref.userId, so the stored user must be
     * known before this is called.
     */
    fun fetchProfileInfo() {
        viewModelScope.launch {
            ownProfileInfo.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                ownProfileInfo.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.fetchProfileInfo(ProfileInfoPref.userId)
                ownProfileInfo.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * Fetches the stored user's account details into accountDetails. clearAccountDetails resets
     * that holder.
     */
    fun fetchAccountDetails() {
        viewModelScope.launch {
            accountDetails.postValue(Resource.createLoading(null))
            // guard against uninitialized AppContext & no connectivity
            val ctx = RaldeTo.getAppContext()
            if (ctx == null) {
                accountDetails.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                accountDetails.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val response = profileRepository.fetchAccountDetails(ProfileInfoPref.userId)
            accountDetails.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
        }
    }

    /**
     * Exposes the holder that fetchAccountOnBoardingLink fills and clearOnboardingLink resets.
     */
    fun getOnboardingLink(): LiveData<Resource<Detail>> {
        return onboardingLink
    }

    /**
     * The repository receives userId first and type second, which is the reverse of this method's
     * parameter order.
     */
    fun fetchAccountOnBoardingLink(type : Int, userId : Long) {
        viewModelScope.launch {
            onboardingLink.postValue(Resource.createLoading(null))
            // guard against uninitialized AppContext & no connectivity
            val ctx = RaldeTo.getAppContext()
            if (ctx == null) {
                onboardingLink.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                onboardingLink.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            // Both arguments are forwarded without checks. What a particular type value selects is
            // decided by the repository.
            val response = profileRepository.fetchAccountOnBoardingLink(userId,type)
            onboardingLink.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
        }
    }

    /**
     * Exposes the add-education result. The update result comes from getUpdatedEducation.
     */
    fun getEducations(): LiveData<Resource<UserEducationV3>> {
        return educations
    }

    fun getFeedbackResult(): LiveData<Resource<Any>> {
        return feedbackResult
    }

    /**
     * Exposes the addLicense result.
     */
    fun getLicenseSpecialities(): LiveData<Resource<UserLicenseSpecialitiesSetItem>> {
        return licenseSpecialities
    }

    fun getDesignations(): LiveData<Resource<MdDesignationResponse>> {
        return designations
    }

    /**
     * Takes no input, and the list is fetched again on every call because nothing here caches it.
     */
    fun fetchAllDesignations() {
        viewModelScope.launch {
            designations.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                designations.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.fetchAllDesignations()
                designations.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    fun getLicenseExpirations(): LiveData<Resource<MdUserExperienceResponse>> {
        return licenseExpirations
    }

    /**
     * Like fetchAllDesignations, this refetches on each call, and its result is read through
     * getLicenseExpirations.
     */
    fun fetchAllLicenseExpirations() {
        viewModelScope.launch {
            licenseExpirations.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                licenseExpirations.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.fetchAllLicenseExpirations()
                licenseExpirations.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    fun getLicenseTypes(): LiveData<Resource<MdUserLicenseTypesResponse>> {
        return licenseTypes
    }

    /**
     * Refetches the license type list on each call, for getLicenseTypes.
     */
    fun fetchAllLicenseTypes() {
        viewModelScope.launch {
            licenseTypes.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkConnected()) {
                licenseTypes.postValue(Resource.createError("No internet connection", null))
            } else {
                val response = profileRepository.fetchAllLicenseTypes()
                licenseTypes.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    /**
     * Returns the SingleLiveEvent type itself rather than LiveData, as getListingReviews and
     * getAccountDetails do.
     */
    fun getUserExistence(): SingleLiveEvent<Resource<CheckUserExists>> {
        return userExistence
    }

    fun getDeviceTokenResult(): LiveData<Resource<Any>> {
        return deviceTokenResult
    }

    fun getDeleteUserResult(): LiveData<Resource<Any>> {
        return deleteUserResult
    }

    /**
     * The Identity delivered here holds the id passed to deleteUserStylistPhoto.
     */
    fun getStylistPhotoDelete(): LiveData<Resource<Identity>> {
        return stylistPhotoDelete
    }

    fun getAccountDetails(): SingleLiveEvent<Resource<UserAccountResponse>> {
        return accountDetails
    }

    /**
     * Delivers one search page at a time. A page replaces the previous one in this holder.
     */
    fun getSearchResults(): LiveData<Resource<SearchResponse>> {
        return searchResults
    }

    fun getOtherUserProfile(): LiveData<Resource<ProfileInfoV3>> {
        return otherUserProfile
    }

    /**
     * Unlike the getters typed LiveData, this returns the MutableLiveData, so callers can set the
     * role.
     */
    fun getUserRoleType(): MutableLiveData<String> {
        return userRoleType
    }

    fun getOwnProfileInfo(): LiveData<Resource<ProfileInfoV3>> {
        return ownProfileInfo
    }

    /**
     * identityType is never sent to the server. The request holds only the stored referral code,
     * and identityType is copied onto the response's identity_type_updated after a successful
     * call.
     */
    fun fetchProfileInfoByIdentityType(identityType: String?) {
        viewModelScope.launch {
            userProfileInfo.postValue(Resource.createLoading(null))
            // guard against uninitialized AppContext & no connectivity
            val ctx = RaldeTo.getAppContext()
            if (ctx == null) {
                userProfileInfo.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                userProfileInfo.postValue(Resource.createError("No internet connection", null))
                return@launch
            }

            val request = ProfileInfoRequestV3(ProfileInfoPref.referralCode)
            val response = profileRepository.fetchProfileInfoByIdentityType(request)
            if (response.isSuccessful) {
                val profileInfo = response.body()
                // The safe call skips the copy when the body is null. Success is then posted with
                // null data.
                profileInfo?.identity_type_updated = identityType
                userProfileInfo.postValue(Resource.createSuccess(profileInfo))
            } else {
                // On failure identityType is discarded, and only the error Resource is posted.
                userProfileInfo.postValue(CommonUtils.returnErrResource(response.errorBody()))
            }
        }
    }

    fun getUserProfileInfo(): LiveData<Resource<ProfileInfoV3>> {
        return userProfileInfo
    }

    fun getSavedUserDetails(): LiveData<Resource<ProfileInfoV3>> {
        return savedUserDetails
    }

    fun getSavedUserImage(): LiveData<Resource<ProfileInfoV3>> {
        return savedUserImage
    }

    /**
     * Each call launches its own coroutine. If two calls overlap, whichever response arrives last
     * is the value observers keep, whatever its page number.
     */
    fun fetchSearchPage(filters: Filters, page : Int) {
        viewModelScope.launch {
            searchResults.postValue(Resource.createLoading(null))
            // guard against uninitialized AppContext & no connectivity
            val ctx = RaldeTo.getAppContext()
            if (ctx == null) {
                searchResults.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                searchResults.postValue(Resource.createError("No internet connection", null))
                return@launch
            }
            // Filters and the page number are forwarded unchanged.
            val response = profileRepository.fetchSearchPage(filters, page)
            searchResults.postValue(if (response.isSuccessful) Resource.createSuccess(response.body()) else CommonUtils.returnErrResource(response.errorBody()))
        }
    }

    fun getUpdatedEducation(): LiveData<Resource<UserEducationV3>> {
        return updatedEducation
    }

    fun getUpdatedLicense(): LiveData<Resource<UserLicenseSpecialitiesSetItem>> {
        return updatedLicense
    }

    /**
     * Exposes the updateUserModule result, a full ProfileInfoV3 for the stored user.
     */
    fun getUserModuleProfile(): LiveData<Resource<ProfileInfoV3>> {
        return userModuleProfile
    }

    fun getStylistPhotos(): LiveData<Resource<UserStylistPhotosSetItem>> {
        return stylistPhotos
    }

    /**
     * Exposes the fetchUserBilling result.
     */
    fun getEphemeralKey(): LiveData<Resource<EphemeralKeyResponse>> {
        return ephemeralKey
    }
}
