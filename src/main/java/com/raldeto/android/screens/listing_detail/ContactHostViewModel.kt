/*
 * Fetches a chat room, a listing detail and another user's profile through the injected
 * FollowerApi and publishes each outcome as a Resource on its own LiveData. Every fetch method
 * runs the same steps in viewModelScope: post a loading Resource, require a non-null app context
 * and an available network, call the API, then post either a success wrapping the response body or
 * an error built from the error body. The three flows share only the API object, and each writes
 * just its own MutableLiveData.
 */
package com.raldeto.android.screens.listing_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldeto.android.RaldeTo
import com.raldeto.android.data.model.response.ProfileInfoV3
import com.raldeto.android.screens.business_listing.model.ListingDetail
import com.raldeto.android.screens.chat.model.ChatRequest
import com.raldeto.android.screens.listing_detail.model.ChatRoomResponse
import com.raldeto.android.utils.CommonUtils
import com.raldeto.android.utils.NetworkHelper
import com.raldeto.android.utils.NetworkUtils
import com.raldeto.android.utils.Resource
import kotlinx.coroutines.launch
import network.api.FollowerApi
import java.io.IOException

class ContactHostViewModel(
    private val salonDetailsRepository: FollowerApi,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    // Internal mutable LiveData
    private val _listingDetailData = MutableLiveData<Resource<ListingDetail?>>()
    private val _otherUserDetailsData = MutableLiveData<Resource<ProfileInfoV3>>()

    /**
     * Unlike the other two holders, this one's type admits a null Resource, so observers of
     * chatRoomData must accept null as well as loading, success and error values.
     */
    private val _chatRoomData = MutableLiveData<Resource<ChatRoomResponse>?>()

    // Public LiveData to expose to the UI
    val chatRoomData: LiveData<Resource<ChatRoomResponse>?>
        get() = _chatRoomData


    /**
     * Hands out the backing MutableLiveData typed as LiveData, so observers can read it but cannot
     * post to it.
     */
    val listingDetailData: LiveData<Resource<ListingDetail?>>
        get() = _listingDetailData


    val otherUserDetailsData: LiveData<Resource<ProfileInfoV3>>
        get() = _otherUserDetailsData


    /**
     * Calling this again while a request is in flight launches a second coroutine, and whichever
     * coroutine posts last sets the final value.
     */
    fun getChatRoomDetails(req: ChatRequest) {
        viewModelScope.launch {
            // postValue hands the value to the main thread, so if an error follows very quickly an
            // observer may see only the later value and never the loading state.
            _chatRoomData.postValue(
                Resource.createLoading(
                    null as ChatRoomResponse?
                )
            )

            // A null app context takes the run branch below and posts the same "No internet
            // connection" message as an unreachable network.
            RaldeTo.appContext?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    val result = try {
                        // Only IOException is caught and turned into an error Resource; any other
                        // exception from this call is not handled in this method.
                        salonDetailsRepository.createOrUpdateChatroom(req)
                    } catch (e: IOException) {
                        _chatRoomData.postValue(
                            Resource.createError(e.message ?: "Request failed", null as ChatRoomResponse?)
                        )
                        // Returning from the launch block skips the result post below, so exactly
                        // one final value follows the loading state.
                        return@launch
                    }
                    // On failure, result.errorBody() is turned into an error Resource. On success,
                    // result.body() is wrapped as is.
                    _chatRoomData.postValue(
                        if (result.isSuccessful) Resource.createSuccess(
                            result.body()
                        )
                        else CommonUtils.returnErrResource(
                            result.errorBody()
                        )
                    )
                } else {
                    // Handle the case when there is no internet connection
                    _chatRoomData.postValue(
                        Resource.createError("No internet connection", null as ChatRoomResponse?)
                    )
                }
            } ?: run {
                // Handle the case when appContext is null

                _chatRoomData.postValue(
                    Resource.createError("No internet connection", null as ChatRoomResponse?)
                )
            }
        }
    }



    /**
     * Runs the same loading, context, network, call and result steps as getChatRoomDetails,
     * posting to listingDetailData.
     */
    fun getListingDetail(publicId: String) {
        viewModelScope.launch {
            _listingDetailData.postValue(Resource.createLoading(null as ListingDetail?))


            RaldeTo.appContext?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    val result = try {
                        // The second argument is passed as null on every call from this method.
                        salonDetailsRepository.getHostListingDetailPublic(publicId, null)
                    } catch (e: IOException) {
                        _listingDetailData.postValue(
                            Resource.createError(e.message ?: "Request failed", null as ListingDetail?)
                        )
                        return@launch
                    }
                    // A successful response with a null body still becomes a success Resource with
                    // a null payload, which the ListingDetail? type allows.
                    _listingDetailData.postValue(
                        if (result.isSuccessful) Resource.createSuccess(result.body())
                        else CommonUtils.returnErrResource(
                            result.errorBody()
                        )
                    )
                } else {
                    // Handle the case when there is no internet connection
                    _listingDetailData.postValue(
                        Resource.createError("No internet connection", null as ListingDetail?)
                    )
                }
            } ?: run {
                // Handle the case when appContext is null

                _listingDetailData.postValue(
                    Resource.createError("No internet connection", null as ListingDetail?)
                )
            }


        }
    }

    /**
     * Same sequence again for a user profile; a thrown IOException yields its message, or "Request
     * failed" when that message is null.
     */
    fun getOtherUserDetails(publicId: String) {
        viewModelScope.launch {

            _otherUserDetailsData.postValue(
                Resource.createLoading(
                    null as ProfileInfoV3?
                )
            )


            RaldeTo.appContext?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    val result = try {
                        salonDetailsRepository.getProfileInfoByPublicId(publicId)
                    } catch (e: IOException) {
                        _otherUserDetailsData.postValue(
                            Resource.createError(e.message ?: "Request failed", null as ProfileInfoV3?)
                        )
                        return@launch
                    }

                    // Non-successful responses go through CommonUtils.returnErrResource with the
                    // raw error body, so the error text observers see is whatever that helper
                    // produces.
                    _otherUserDetailsData.postValue(
                        if (result.isSuccessful) Resource.createSuccess(
                            result.body()
                        )
                        else CommonUtils.returnErrResource(
                            result.errorBody()
                        )
                    )
                } else {
                    // Handle the case when there is no internet connection
                    _otherUserDetailsData.postValue(
                        Resource.createError("No internet connection", null as ProfileInfoV3?)
                    )
                }
            } ?: run {
                // Handle the case when appContext is null

                _otherUserDetailsData.postValue(
                    Resource.createError("No internet connection", null as ProfileInfoV3?)
                )
            }


        }
    }
}
