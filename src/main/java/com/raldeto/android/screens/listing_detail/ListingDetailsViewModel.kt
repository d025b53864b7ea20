/*
 * Runs the network calls behind a listing detail screen. Each action method launches a coroutine
 * in viewModelScope and posts a loading resource. If no connection is reported, it posts an error
 * resource and stops. Otherwise it calls the FollowerApi and posts either the response body as a
 * success or the error resource that CommonUtils builds from the error body. Each operation writes
 * to its own MutableLiveData, which a matching getter exposes as read-only LiveData, so a screen
 * observes the getter and then calls the action. Overlapping calls on one stream post in whatever
 * order their coroutines finish, and the stream holds the last value posted.
 */
package com.raldeto.android.screens.listing_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.api.FollowerApi
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.entity.Follower
import com.raldeto.android.data.model.entity.FollowerCount
import com.raldeto.android.screens.booking.model.Identity
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.listing_detail.model.ListingInquiry
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.NetworkHelper
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.Resource
import kotlinx.coroutines.launch

/**
 * All action methods except getListingDetail check connectivity through networkHelper;
 * getListingDetail checks through NetworkUtils and the application context instead.
 */
class ListingDetailsViewModel(
    private val salonDetailsRepository : FollowerApi,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * None of these streams has an initial value, so an observer receives nothing until the
     * matching action posts its first loading resource.
     */
    private val listingDetailLiveData = MutableLiveData<Resource<ListingDetail>>()
    private val followersLiveData = MutableLiveData<Resource<List<Follower>>>()

    /**
     * Kept apart from followersLiveData even though both carry List<Follower>, so a listing's
     * follower list and the per-follower query never overwrite each other.
     */
    private val listingFollowersLiveData = MutableLiveData<Resource<List<Follower>>>()
    private val followerLiveData = MutableLiveData<Resource<Follower>>()
    private val followerCountLiveData = MutableLiveData<Resource<FollowerCount?>>()
    private val identityLiveData = MutableLiveData<Resource<Identity>>()
    private val inquiryLiveData = MutableLiveData<Resource<ListingInquiry?>>()
    private val inquiryUpdateLiveData = MutableLiveData<Resource<ListingInquiry?>>()

    /**
     * Kept apart from listingDetailLiveData, so the result of an update does not replace the
     * detail that getListingDetail() observers are showing.
     */
    private val listingDetailUpdateLiveData = MutableLiveData<Resource<ListingDetail?>>()





    /**
     * The result is posted to inquiryLiveData, the stream that getInquiry() returns.
     */
    fun createSalonListingInquiry(req: ListingInquiry) {
        viewModelScope.launch {
            // LiveData.postValue hands the value to the main thread, so if the offline error is
            // posted before that dispatch runs, observers may see only the error and not the
            // loading state.
            inquiryLiveData.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkAvailable()) {
                inquiryLiveData.postValue(Resource.createError("No internet connection",null))
                return@launch
            }

            // On success the body, which may be null, goes into the success resource unchanged; on
            // failure CommonUtils turns the error body into the error resource.
            val result = salonDetailsRepository.createSalonListingInquiry(req)
            inquiryLiveData.postValue(
                if (result.isSuccessful()) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )
        }

    }

    fun getFollowerLiveData(): LiveData<Resource<Follower>> {
        return followerLiveData
    }
    /**
     * This two-argument overload is the action, and the no-argument getFollowers() is the getter
     * for the same followersLiveData stream.
     */
    fun getFollowers(followerPublicId: String , listing: String) {
        viewModelScope.launch {
            followersLiveData.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkAvailable()) {
                followersLiveData.postValue(Resource.createError("No internet connection",null))
                return@launch
            }

            val result = salonDetailsRepository.getFollowers(followerPublicId,listing)
            followersLiveData.postValue(
                if (result.isSuccessful()) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }


    /**
     * The second API argument is always the literal "listing". For example,
     * getFollowersCount("abc") requests getFollowersCount("abc", "listing") and posts the result
     * to the stream returned by the no-argument overload.
     */
    fun getFollowersCount(publicId: String, ) {
        viewModelScope.launch {
            followerCountLiveData.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkAvailable()) {
                followerCountLiveData.postValue(Resource.createError("No internet connection",null))
                return@launch
            }

            val result = salonDetailsRepository.getFollowersCount(publicId,"listing")
            followerCountLiveData.postValue(
                if (result.isSuccessful()) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )
        }

    }

    fun getFollowers(): LiveData<Resource<List<Follower>>> {
        return followersLiveData
    }
    fun getFollowersCount(): LiveData<Resource<FollowerCount?>> {
        return followerCountLiveData
    }
    fun getListingDetail(): LiveData<Resource<ListingDetail>> {
        return listingDetailLiveData
    }
    fun getListingFollowers(): LiveData<Resource<List<Follower>>> {
        return listingFollowersLiveData
    }


    /**
     * isPublic is passed to the API exactly as given, including null.
     */
    fun getListingDetail(publicId: String, isPublic: Boolean?) {
        viewModelScope.launch {
            listingDetailLiveData.postValue(Resource.createLoading(null))
            // A missing application context ends in the same "No internet connection" error as an
            // offline device. The later non-null assertion relies on this early return.
            if (RaldeTo.appContext == null) {
                listingDetailLiveData.postValue(Resource.createError("No internet connection",null))
                return@launch
            }
            // The check is made against the shared application context rather than networkHelper,
            // so replacing networkHelper in tests does not affect this method.
            if(!NetworkUtils.isConnected(RaldeTo.appContext!!)){
                listingDetailLiveData.postValue(Resource.createError("No internet connection",null))
                return@launch
            }



            val result = salonDetailsRepository.getHostListingDetailPublic(publicId, isPublic)
            listingDetailLiveData.postValue(
                if (result.isSuccessful()) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )
        }
    }
    /**
     * The type argument is fixed to "listing", as in getFollowersCount, and the result goes to
     * listingFollowersLiveData rather than followersLiveData.
     */
    fun getListingFollowers(listing: String) {
        viewModelScope.launch {
            listingFollowersLiveData.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkAvailable()) {
                listingFollowersLiveData.postValue(Resource.createError("No internet connection",null))
                return@launch
            }

            val result = salonDetailsRepository.getListingFollowers(listing,"listing")
            listingFollowersLiveData.postValue(
                if (result.isSuccessful()) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )

        }
    }
    fun getInquiry(): LiveData<Resource<ListingInquiry?>> {
        return inquiryLiveData
    }
    fun getUpdatedListingDetail(): LiveData<Resource<ListingDetail?>> {
        return listingDetailUpdateLiveData
    }


    /**
     * The outcome is observed through getFollowerLiveData().
     */
    fun updateFollowers(req: Follower) {
        viewModelScope.launch {
            followerLiveData.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkAvailable()) {
                followerLiveData.postValue(Resource.createError("No internet connection",null))
                return@launch
            }

            val result = salonDetailsRepository.updateFollowers(req)
            followerLiveData.postValue(
                if (result.isSuccessful()) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )

        }
    }

    /**
     * The update result is posted to listingDetailUpdateLiveData, which getUpdatedListingDetail()
     * returns. listingDetailLiveData is left untouched, so a reload requires another call to
     * getListingDetail(publicId, isPublic).
     */
    fun updateListingDetail(req: ListingDetail) {
        viewModelScope.launch {
            listingDetailUpdateLiveData.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkAvailable()) {
                listingDetailUpdateLiveData.postValue(Resource.createError("No internet connection",null))
                return@launch
            }

            val result = salonDetailsRepository.updateHostListing(req)
            listingDetailUpdateLiveData.postValue(
                if (result.isSuccessful()) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )

        }
    }


    /**
     * The result goes to inquiryUpdateLiveData, separate from inquiryLiveData, so an update's
     * loading and error states never appear on the stream that getInquiry() returns.
     */
    fun updateSalonListingInquiry(inquiryId: Int, req: ListingInquiry) {
        viewModelScope.launch {
            inquiryUpdateLiveData.postValue(Resource.createLoading(null))
            if (!networkHelper.isNetworkAvailable()) {
                inquiryUpdateLiveData.postValue(Resource.createError("No internet connection",null))
                return@launch
            }
            val result = salonDetailsRepository.updateSalonListingInquiry(inquiryId, req)
            inquiryUpdateLiveData.postValue(
                if (result.isSuccessful()) Resource.createSuccess(result.body())
                else CommonUtils.returnErrResource(result.errorBody())
            )

        }
    }
}
